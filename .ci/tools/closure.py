#!/usr/bin/env python3
"""closure.py ROOT_CLASS... : existing files reachable by imports / same-package names / FQNs."""
import os, re, sys
SRC = '/work/main/src/main/java'
files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(d, f)
            txt = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)\s*;', txt, re.M)
            pkg = m.group(1) if m else ''
            files[pkg + '.' + f[:-5]] = (p, txt, pkg)
bypkg = {}
for fq, (p, t, pkg) in files.items():
    bypkg.setdefault(pkg, set()).add(fq.rsplit('.', 1)[1])
def deps(fq):
    p, t, pkg = files[fq]
    out = set()
    for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+)\s*;', t, re.M):
        name = m.group(2)
        parts = name.split('.')
        for i in range(len(parts), 1, -1):
            c = '.'.join(parts[:i])
            if c in files:
                out.add(c); break
    for m in re.finditer(r'^\s*import\s+([\w.]+)\.\*\s*;', t, re.M):
        for s in bypkg.get(m.group(1), ()):
            if re.search(r'\b' + s + r'\b', t): out.add(m.group(1) + '.' + s)
    body = re.sub(r'^\s*(import|package)\s.*$', '', t, flags=re.M)
    for s in bypkg.get(pkg, ()):
        if s != fq.rsplit('.',1)[1] and re.search(r'\b' + s + r'\b', body):
            out.add(pkg + '.' + s)
    for m in re.finditer(r'\b((?:com|app)\.solmelio[\w.]*|app\.uar[\w.]*)', body):
        parts = m.group(1).split('.')
        for i in range(len(parts), 1, -1):
            c = '.'.join(parts[:i])
            if c in files: out.add(c); break
    return out
if __name__ == '__main__':
    roots = sys.argv[1:]
    seen, todo = set(), []
    for r in roots:
        ms = [k for k in files if k == r or k.endswith('.' + r)]
        todo += ms
    while todo:
        c = todo.pop()
        if c in seen: continue
        seen.add(c)
        todo += [d for d in deps(c) if d not in seen]
    for c in sorted(seen): print(files[c][0].replace(SRC + '/', ''))
