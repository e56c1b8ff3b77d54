#!/usr/bin/env python3
"""Checks, after a build, that R keeps the numbers the compiled code reads as resource ids.

javac copies a constant's number into the class that reads it, so the code reads numbers, not
names. Each name a compiled class reads through an id table (ResourceIds.StringIds.foo,
AppResources2.LayoutIds.bar, ...) must have that number in the generated R. Each numeric literal
of a compiled class that a table names must be held in R by one of the table's names for it, or by
the name a res/values/public*.xml pin gives that number. Exits 1 on a mismatch.
"""
import glob, os, re, sys

TABLES = ("ResourceIds", "AppResources2", "TaboolaResources", "PercentLayoutIds")
r_ids = {}  # name -> set of numbers (across R's inner classes)
r_names = {}  # number -> set of names
for m in re.finditer(r"int (\w+)=(0x[0-9a-f]+);", open("target/generated-sources/r/co/draverix/messenger/R.java").read()):
    r_ids.setdefault(m[1], set()).add(int(m[2], 16))
    r_names.setdefault(int(m[2], 16), set()).add(m[1])
table = {}  # (table, inner class, name) -> number
table_names = {}  # number -> set of names
for t in TABLES:
    inner = None
    for line in open(f"src/main/java/unnamed/{t}.java"):
        inner = (re.findall(r"static final class (\w+)", line) or [inner])[0]
        for name, value in re.findall(r"static final int (\w+) = (\d+);", line):
            table[t, inner, name] = int(value)
            table_names.setdefault(int(value), set()).add(name)
pinned = {int(i, 16) for f in glob.glob("src/main/res/values/public*.xml")
          for i in re.findall(r'<public [^>]*id="(0x[0-9a-f]+)"', open(f).read())}

faults = []
for root in ("src/main/java", "stubs/android"):
    for path in glob.glob(root + "/**/*.java", recursive=True):
        rel = os.path.relpath(path, root)
        if not os.path.exists("target/classes/" + rel[:-5] + ".class") or rel[:-5] in ("unnamed/" + t for t in TABLES):
            continue
        for n, line in enumerate(open(path, errors="replace"), 1):
            for t, inner, name in re.findall(r"\b(%s)\.(\w+)\.(\w+)" % "|".join(TABLES), line):
                if table[t, inner, name] not in r_ids.get(name, ()):
                    faults.append(f"{path}:{n}: {t}.{inner}.{name} = {table[t, inner, name]}, R: {r_ids.get(name)}")
            for value in map(int, re.findall(r"(?<![\w.])(21\d{8})(?![\w.])", line)):
                names = r_names.get(value, set())
                if value in table_names and not (names & table_names[value] or names and value in pinned):
                    faults.append(f"{path}:{n}: {value} is {sorted(table_names[value])} in the tables, R: {sorted(names)}")
print("\n".join(faults) or "resource ids: R keeps every number the compiled code reads")
sys.exit(1 if faults else 0)
