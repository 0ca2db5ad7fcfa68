# Regenerates README.md's "Files still out of the build" section from pom.xml's excludes/testExcludes.
import re, collections
pom = open('/work/main/pom.xml').read()
ex = re.findall(r'<exclude>([^<]+)</exclude>', pom[pom.index('EXCLUDES BEGIN'):pom.index('EXCLUDES END')])
tex = re.findall(r'<testExclude>([^<]+)</testExclude>', pom[pom.index('TESTEXCLUDES BEGIN'):pom.index('TESTEXCLUDES END')])
why = {}
for line in open('/work/main/.ci/tools/readme-why.txt') if __import__('os').path.exists('/work/main/.ci/tools/readme-why.txt') else []:
    k, _, v = line.strip().partition(' ')
    if k: why[k] = v
by = collections.OrderedDict()
for e in sorted(ex):
    e = e.replace('??', '$$')
    pkg = '.'.join(e.split('/')[:-1]); name = e.split('/')[-1][:-5]
    by.setdefault(pkg, []).append(name)
out = ['## Files still out of the build', '']
if by:
    out.append("`pom.xml`'s `<excludes>` keeps out what doesn't compile; these stay out:")
    out.append('')
    for pkg, names in by.items():
        w = why.get(pkg + '.' + names[0], '')
        out.append('- `%s`: %s%s' % (pkg, ', '.join(names), (' — ' + w) if w else ''))
else:
    out.append('Every source file of the first commit is in the build.')
out.append('')
if tex:
    out.append('Tests still out (`<testExcludes>`): ' + ', '.join('`%s`' % t.split('/')[-1][:-5] for t in tex) + '.')
else:
    out.append('No test is held out.')
readme = open('/work/main/README.md').read()
i = readme.index('## Files still out of the build')
j = readme.find('\n## ', i + 5)
rest = readme[j:] if j >= 0 else '\n'
open('/work/main/README.md', 'w').write(readme[:i] + '\n'.join(out) + '\n' + rest)
