"""Fails the build when aapt's R gives a resource that the code uses another value than the
committed R class of the same package does (numeric ids in the code keep their values)."""
import os
import re
import sys

top, gen, packages = sys.argv[1], sys.argv[2], sys.argv[3:]
FIELD = re.compile(r'public static (?:final )?int(\[\])? (\w+)\s*=\s*(?:new int\[\]\s*)?([^;]+);', re.S)


def fields(path):
    result, kind = {}, None
    for line in re.split(r'(?=public static (?:final )?class )', open(path, encoding='utf-8').read()):
        m = re.match(r'public static (?:final )?class (\w+)', line)
        if m:
            kind = m.group(1)
        for is_array, name, value in FIELD.findall(line):
            value = re.sub(r'\s+', '', value).strip('{}')
            result[(kind, name)] = [int(v, 0) for v in value.split(',') if v]
    return result


used = set()
for folder in ('src/main/java', 'stubs/java'):
    for root, _, files in os.walk(os.path.join(top, folder)):
        for f in files:
            if f.endswith('.java') and f != 'R.java':
                used.update(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(root, f), encoding='utf-8').read()))

errors = []
for package in packages:
    rel = package.replace('.', '/') + '/R.java'
    mine = fields(os.path.join(top, 'src/main/java', rel))
    theirs = fields(os.path.join(gen, rel))
    for key, value in mine.items():
        if key in used and theirs.get(key) != value:
            errors.append('%s R.%s.%s: committed %s, aapt %s' % (package, key[0], key[1], value, theirs.get(key)))
if errors:
    sys.exit('R values differ from the committed R classes:\n  ' + '\n  '.join(errors))
