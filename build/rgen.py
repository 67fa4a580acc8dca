#!/usr/bin/env python3
"""Writes the R classes beside the app's R that aapt made (GEN/com/misano/epsy/R.java):
- for each other app package: an R whose nested classes extend the app's, so every field is shared;
- for each AAR: an R with just the symbols of its R.txt, valued as in the app's R (as AGP does).
usage: rgen.py GEN AAR_DIR... -- APP_PACKAGE..."""
import os, re, sys

gen = sys.argv[1]
sep = sys.argv.index('--')
aars, app_packages = sys.argv[2:sep], sys.argv[sep + 1:]
app_r = os.path.join(gen, 'com/misano/epsy/R.java')
src = open(app_r).read()
# the nested classes may be extended by the other app packages' R
src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', src)
open(app_r, 'w').write(src)

values = {}  # (type, name) -> java initialiser
for block in re.finditer(r'public static class (\w+) \{(.*?)\n    \}', src, re.S):
    kind, body = block.group(1), re.sub(r'/\*.*?\*/', '', block.group(2), flags=re.S)
    for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*([^;]*);', body, re.S):
        values[(kind, m.group(2))] = m.group(3).strip()
kinds = sorted({k for k, _ in values})


def write(package, text):
    d = os.path.join(gen, package.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(f'package {package};\n\n{text}')


for package in app_packages:
    if package != 'com.misano.epsy':
        write(package, 'public final class R {\n' + ''.join(
            f'    public static final class {k} extends com.misano.epsy.R.{k} {{}}\n' for k in kinds) + '}\n')

for aar in aars:
    manifest, rtxt = os.path.join(aar, 'AndroidManifest.xml'), os.path.join(aar, 'R.txt')
    if not (os.path.isfile(manifest) and os.path.isfile(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest).read())
    if not m or m.group(1) in app_packages:
        continue
    fields = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) < 3:
            continue
        array, kind, name = parts[0] == 'int[]', parts[1], parts[2]
        value = values.get((kind, name))
        if value is None:
            value = '{}' if array else '0'
        fields.setdefault(kind, []).append(f'        public static final int{"[]" if array else ""} {name} = {value};\n')
    write(m.group(1), 'public final class R {\n' + ''.join(
        f'    public static final class {k} {{\n{"".join(f)}    }}\n' for k, f in sorted(fields.items())) + '}\n')
