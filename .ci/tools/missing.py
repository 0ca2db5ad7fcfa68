#!/usr/bin/env python3
"""missing.py LOG : missing imported classes (fq) with counts, from javac 'cannot find symbol' on import lines."""
import re, sys, collections
log = open(sys.argv[1]).read().split('\n')
imp = collections.Counter(); syms = collections.Counter()
for i, l in enumerate(log):
    if 'error: cannot find symbol' in l or 'does not exist' in l:
        src = log[i+1] if i+1 < len(log) else ''
        m = re.match(r'\s*import\s+(static\s+)?([\w.]+)\s*;', src)
        if m: imp[m.group(2)] += 1; continue
        for j in range(i+1, min(i+5, len(log))):
            s = re.match(r'\s*symbol:\s+(.*)', log[j])
            if s:
                loc = ''
                if j+1 < len(log) and 'location:' in log[j+1]: loc = log[j+1].split('location:')[1].strip()
                syms[s.group(1) + ' @ ' + loc] += 1; break
for k, v in sorted(imp.items()): print('IMPORT', k, v)
for k, v in syms.most_common(): print('SYM', v, k)
