#!/usr/bin/env bash
# Lays out the sources that the build compiles: target/src mirrors src/main/java by symbolic links,
# less the files named in pom.xml's excluded.sources (one path or glob under src/main/java a line).
set -euo pipefail
BASE=$1; TARGET=$2; EXCLUDED=${3:-}
SRC=$BASE/src/main/java; OUT=$TARGET/src
rm -rf "$OUT"; mkdir -p "$OUT"
mapfile -t skip < <(printf '%s\n' "$EXCLUDED" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//' | grep -v '^$' || true)
cd "$SRC"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort | while read -r f; do
  for pat in "${skip[@]}"; do [[ $f == $pat ]] && continue 2; done
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done
