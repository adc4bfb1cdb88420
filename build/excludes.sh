#!/usr/bin/env bash
# Helper for the pom's exclude list: compiles src/main/java (and stubs/java if present) with javac,
# leaving out, round by round, every file that has an error, and prints the files left out.
# Run after `mvn generate-sources` (it needs target/classes and the generated R).
# With --write it puts the files of src/main/java so found into the pom's exclude list.
# (a $ in a name is written as ?: Maven takes $ in an exclude as the start of a property)
set -uo pipefail
cd "$(dirname "$0")/.."
[ target/classpath.txt -nt pom.xml ] || rm -f target/classpath.txt
cp=target/classes:$(cat target/classpath.txt 2>/dev/null || { mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null; cat target/classpath.txt; })
out=$(mktemp -d); trap 'rm -rf "$out"' EXIT
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null | sort > "$out/all"
: > "$out/bad"
while :; do
  grep -vxF -f "$out/bad" "$out/all" > "$out/files"
  javac -nowarn -proc:none -source 8 -target 8 -encoding UTF-8 -Xmaxerrs 100000 -cp "$cp" -d "$out/cls" @"$out/files" > "$out/log" 2>&1 && break
  grep -oE '^[^ :]+\.java(:[0-9]+)?: error' "$out/log" | cut -d: -f1 | sort -u > "$out/new"
  [ -s "$out/new" ] || { cat "$out/log" >&2; break; }
  cat "$out/new" >> "$out/bad"
done
sort -u "$out/bad" | tee "$out/list"
if [ "${1:-}" = --write ]; then
  python3 - "$out/list" <<'PY'
import re, sys
names = [l.strip()[len('src/main/java/'):].replace('$', '?') for l in open(sys.argv[1]) if l.startswith('src/main/java/')]
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % n for n in names)
pom = re.sub(r'(<!-- first-commit sources that do not compile yet; this list only shrinks -->\n)(.*?)(          </excludes>)',
             lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
PY
fi
