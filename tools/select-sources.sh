#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (cwd = project basedir).
# Arg: the pom's <app.excluded> list: paths under src/main/java, one per line; a path ending in "/" leaves
#      out a whole folder. Out: target/app-src, the build's source root: src/main/java less those files.
set -euo pipefail
SRC=src/main/java; OUT=target/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
printf '%s\n' "${1:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | grep -v -e '^$' -e '^#' > target/excluded.txt || true
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
awk 'NR==FNR { if ($0 ~ /\/$/) dirs[$0]; else files[$0]; next }
     { if ($0 in files) next; for (d in dirs) if (index($0, d) == 1) next; print }' target/excluded.txt - |
while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln "$SRC/$f" "$OUT/$f" 2>/dev/null || cp "$SRC/$f" "$OUT/$f"
done
echo "select-sources: $(find "$OUT" -type f | wc -l) files in the build, $(grep -c . target/excluded.txt || true) entries left out"
