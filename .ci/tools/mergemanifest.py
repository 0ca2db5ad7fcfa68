#!/usr/bin/env python3
"""Merge /work/tools/manifest-<part>.xml fragments (not -start) into src/main/AndroidManifest.xml between PARTS markers,
skipping components whose android:name is already declared."""
import glob, re
mf = '/work/main/src/main/AndroidManifest.xml'
m = open(mf).read()
if '<!-- PARTS BEGIN -->' not in m:
    m = m.replace('    </application>', '        <!-- PARTS BEGIN -->\n        <!-- PARTS END -->\n    </application>')
head, rest = m.split('<!-- PARTS BEGIN -->')
_, tail = rest.split('<!-- PARTS END -->')
declared = set(re.findall(r'android:name="([^"]+)"', head + tail))
out = []
for f in sorted(glob.glob('/work/tools/manifest-*.xml')):
    if f.endswith('-start.xml'): continue
    part = f.split('manifest-')[1][:-4]
    txt = open(f).read()
    txt = re.sub(r'<!--.*?-->', '', txt, flags=re.S)
    elems = re.findall(r'<(activity-alias|activity|service|receiver|provider)\b.*?(?:/>|</\1>)', txt, flags=re.S)
    blocks = [mm.group(0) for mm in re.finditer(r'<(activity-alias|activity|service|receiver|provider)\b.*?(?:/>|</\1>)', txt, flags=re.S)]
    added = []
    for b in blocks:
        n = re.search(r'android:name="([^"]+)"', b).group(1)
        if n in declared: continue
        declared.add(n); added.append(b)
    if added:
        out.append('        <!-- ' + part + ' -->')
        for b in added:
            lines = [l.strip() for l in b.strip().split('\n')]
            ind = []
            for l in lines:
                ind.append('        ' + ('    ' if not l.startswith('<') or l.startswith('<intent') or l.startswith('<action') or l.startswith('<category') or l.startswith('<data') or l.startswith('<meta') or l.startswith('</intent') else '') + l)
            out.append('\n'.join(ind))
m = head + '<!-- PARTS BEGIN -->\n' + '\n'.join(out) + ('\n' if out else '') + '        <!-- PARTS END -->' + tail
open(mf, 'w').write(m)
print('declared', len(declared))
