#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (compiled for aapt2) into what Debian's older aapt reads:
<id name/> shorthands, platform attributes newer than its API 29 framework (a declared one becomes a
local attr android_X, which keeps the R field names; a style item or XML attribute that sets one is
dropped; folders for API 30 and later go), forward @id references, formats given to android: attributes, and aapt2 macros (inlined where they are used).
usage: fix_aar_res.py RES_DIR FRAMEWORK_ATTRS_FILE"""
import os, re, shutil, sys

res = sys.argv[1]
known = set(open(sys.argv[2]).read().split())
for d in os.listdir(res):  # folders for API 30 and later: that framework has none of their platform values
    if re.search(r'-v(3\d|[4-9]\d)$', d):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[name] = value.strip()
for p in files:
    s = t = open(p, encoding='utf-8').read()
    if '/values' in p:
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="android:(\w+)"( format="[^"]*")?\s*/>',
                   lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}" format="{"float" if m.group(1) == "lStar" else "string"}"/>', s)
        s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else '', s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    else:
        s = s.replace('"@id/', '"@+id/')  # aapt2 takes forward references to ids
        s = re.sub(r'\s+app:navGraph="@navigation/[^"]*"', '', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', s)
    if s != t:
        open(p, 'w', encoding='utf-8').write(s)
