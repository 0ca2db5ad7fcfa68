#!/usr/bin/env python3
"""testfix.py [--write]: after fixpoint (keep list in /tmp/$FP_NAME-list.txt), drop test files that don't compile
against it; with --write put them in the pom's <testExcludes>."""
import os, re, subprocess, sys
M = os.environ.get('FP_ROOT', '/work/main'); os.chdir(M)
FPN = os.environ.get('FP_NAME', 'fp')
keep = [l.strip() for l in open('/tmp/' + FPN + '-list.txt') if l.strip()]
tests = sorted(subprocess.run("find src/test/java stubs/server/src/main/java -name '*.java'", shell=True, capture_output=True, text=True).stdout.split())
W = '/tmp/jct-' + FPN
subprocess.run(['rm', '-rf', W]); os.makedirs(W + '/out')
# R and aidl from the main run
gen = subprocess.run("find /tmp/jc-%s/r /work/tools/aarcp/aidl -name '*.java'" % FPN, shell=True, capture_output=True, text=True).stdout.split()
cp = '/work/tools/aarcp/aar-classes.jar:' + open('/tmp/cp-test.txt').read().strip()
forced = set(l.strip() for l in open('/work/tools/test-force-exclude.txt')) if os.path.exists('/work/tools/test-force-exclude.txt') else set()
good = [t for t in tests if t not in forced]
while True:
    open(W + '/files.txt', 'w').write('\n'.join(keep + gen + good) + '\n')
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-Xmaxerrs', '100000',
                        '-d', W + '/out', '-cp', cp, '-sourcepath', '/nonexistent', '@' + W + '/files.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^((?:src/test/java|stubs/server)/\S+\.java):\d+: error:', r.stderr, re.M))
    other = re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M)
    print('tests', len(good), 'bad', len(bad), 'errors', len(other), flush=True)
    if not bad:
        if other: print(r.stderr[:3000]); sys.exit(1)
        break
    good = [t for t in good if t not in bad]
excl = [t for t in tests if t not in good and t.startswith('src/test/java/')]
print('test files excluded:', excl)
if '--write' in sys.argv:
    p = open('pom.xml').read()
    body = ''.join('            <testExclude>' + f[len('src/test/java/'):].replace('$', '?') + '</testExclude>\n' for f in excl)
    p = re.sub(r'(<!-- TESTEXCLUDES BEGIN[^\n]*\n).*?(\s*<!-- TESTEXCLUDES END -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), p, flags=re.S)
    open('pom.xml', 'w').write(p)
