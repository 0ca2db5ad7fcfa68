#!/usr/bin/env bash
# mvnrun.sh NAME [mvn args...]: run Maven on a private copy of /work/main (in /tmp/mvn-NAME), so that
# nobody's Maven run touches /work/main/target. Default args: -o -q test. Examples:
#   /work/tools/mvnrun.sh start2 -o test -Dtest=StartProgram
#   /work/tools/mvnrun.sh start2 -o test -Dtest='SplashTest'
# FIX=1 /work/tools/mvnrun.sh NAME ...: recompute the excludes in the copy first (takes 2-3 min).
# The copy keeps its own target/ between runs (no clean), so repeated runs are faster.
set -u
N=${1:?name}; shift
D=/tmp/mvn-$N; mkdir -p $D
rsync -a --delete --exclude target --exclude .git /work/main/ $D/
cd $D
# HELD="A B": compile and run these held-out tests in the copy (drops their <testExclude> lines there)
for t in ${HELD:-}; do sed -i "/<testExclude>.*\/$t.java<\/testExclude>/d" pom.xml; done
# FIX=1: first recompute, in the copy, the pom's excludes from what compiles now
if [ "${FIX:-0}" = 1 ]; then FP_ROOT=$D FP_NAME=$N python3 /work/tools/fixpoint.py --write | tail -1; fi
# seed data changes: resources are only copied when newer, so drop the copied server data
rm -rf $D/target/test-classes/server
if [ $# -eq 0 ]; then set -- -o -q test; fi
# memory is shared by many runs: cap Maven's own JVM; each NAME gets its own stand-in server port
case "${MAVEN_OPTS:-}" in *Xmx*) ;; *) export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx2500m -XX:+UseSerialGC";; esac
PORT=$((8100 + $(echo -n "$N" | cksum | cut -d' ' -f1) % 800))
# at most 4 Maven runs at once on this machine (memory): wait for a free slot
SLOT=""
while [ -z "$SLOT" ]; do
  for i in 1 2 3 4; do
    exec {FD}>/tmp/mvnslot.$i
    if flock -n $FD; then SLOT=$i; break; fi
    exec {FD}>&-
  done
  [ -z "$SLOT" ] && sleep 15
done
echo "mvnrun: slot $SLOT" >&2
mvn -B -Dserver.port=$PORT "$@"
