#!/usr/bin/env bash
# jc.sh NAME [files-list]: fast check compile outside Maven (isolated per NAME in /tmp/jc-NAME).
# Regenerates R/R2 from src/main/res into /tmp/jc-NAME/r with aapt, then javac's the list
# (default: every .java under src/main/java + stubs/libs + aidl) into /tmp/jc-NAME/out.
# Needs one `mvn -q generate-sources` done in /work/main first (target/classes holds the AAR classes).
set -u
N=${1:?name}; LIST=${2:-}
M=${JC_ROOT:-/work/main}; W=/tmp/jc-$N; mkdir -p $W/r $W/out
cd $M
AARRES=$(for d in /work/tools/aarcp/aars/*/res; do echo -n " -S $d"; done)
PKGS=$(grep -ho ' package="[^"]*"' /work/tools/aarcp/aars/*/AndroidManifest.xml | sed 's/ package="\(.*\)"/\1/' | tr '\n' ':')
MODS=$(sed -n 's#.*<module.packages>\(.*\)</module.packages>.*#\1#p' pom.xml)
rm -rf $W/r; mkdir -p $W/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $AARRES --extra-packages "$PKGS$MODS" -J $W/r > $W/aapt.log 2>&1 || { echo "AAPT FAILED"; cat $W/aapt.log | head -30; exit 2; }
for f in $(find $W/r/com/solmelio -name R.java); do sed 's/public final class R {/public final class R2 {/' $f > ${f%R.java}R2.java; done
if [ -z "$LIST" ]; then find src/main/java stubs/libs -name '*.java' 2>/dev/null > $W/files.txt; else cp $LIST $W/files.txt; fi
find $W/r /work/tools/aarcp/aidl -name '*.java' >> $W/files.txt
[ -f /tmp/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt -Dmdep.includeScope=compile >/dev/null
rm -rf $W/out; mkdir -p $W/out
javac -J-Xmx2g -J-XX:+UseSerialGC -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -d $W/out \
  -cp "/work/tools/aarcp/aar-classes.jar:$(cat /tmp/cp.txt)" -sourcepath /nonexistent @$W/files.txt > $W/javac.log 2>&1
echo "errors: $(grep -c ': error:' $W/javac.log)  log: $W/javac.log"
