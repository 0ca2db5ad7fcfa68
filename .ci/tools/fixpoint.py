#!/usr/bin/env python3
"""fixpoint.py [--write]: largest set of src/main/java files that compiles (drop files with errors until none).
With --write, puts the excluded files into pom.xml between the EXCLUDES markers."""
import os, re, subprocess, sys
M = os.environ.get('FP_ROOT', '/work/main'); os.chdir(M)
allf = sorted(subprocess.run("find src/main/java -name '*.java'", shell=True, capture_output=True, text=True).stdout.split())
stubs = sorted(subprocess.run("find stubs/libs -name '*.java' 2>/dev/null", shell=True, capture_output=True, text=True).stdout.split())
keep = set(allf)
FPN = os.environ.get('FP_NAME', 'fp')
fixed = set(l.strip() for l in open('/work/tools/force-exclude.txt')) if os.path.exists('/work/tools/force-exclude.txt') else set()
keep -= fixed
it = 0
while True:
    it += 1
    open('/tmp/' + FPN + '-list.txt', 'w').write('\n'.join(sorted(keep) + stubs) + '\n')
    out = subprocess.run(['env', 'JC_ROOT=' + M, '/work/tools/jc.sh', FPN, '/tmp/' + FPN + '-list.txt'], capture_output=True, text=True).stdout
    log = open('/tmp/jc-' + FPN + '/javac.log').read()
    bad = set(re.findall(r'^(src/main/java/\S+\.java):\d+: error:', log, re.M))
    sbad = set(re.findall(r'^(stubs/libs/\S+\.java):\d+: error:', log, re.M))
    print(f'iter {it}: {len(keep)} files, {out.strip()}, bad {len(bad)} stub-bad {len(sbad)}', flush=True)
    if sbad:
        print('stub errors:', sorted(sbad)[:20]); sys.exit(1)
    if not bad:
        if 'errors: 0' not in out: print(log[:3000]); sys.exit(1)
        break
    open('/tmp/' + FPN + '-bad-%d.txt' % it, 'w').write('\n'.join(sorted(bad)) + '\n')
    os.system('cp /tmp/jc-%s/javac.log /tmp/%s-log-%d.txt' % (FPN, FPN, it))
    keep -= bad
excl = [f for f in allf if f not in keep]
print(f'compiles: {len(keep)}  excluded: {len(excl)}')
if '--write' in sys.argv:
    p = open('pom.xml').read()
    body = "".join("            <exclude>" + f[len("src/main/java/"):].replace("$", "?") + "</exclude>\n" for f in excl)
    p = re.sub(r'(<!-- EXCLUDES BEGIN[^\n]*\n).*?(\s*<!-- EXCLUDES END -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), p, flags=re.S)
    open('pom.xml', 'w').write(p)
