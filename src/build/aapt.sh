#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt2 into one resource APK (for Robolectric's binary
# resource mode) and generate R.java for every AAR package (--extra-packages). aapt2 keeps the type
# ids of res/values/public.xml, so the committed R classes match the table.
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
OUT=$TARGET/aapt; GEN=$TARGET/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/libres" "$OUT/flat" "$GEN"
PKGS=(); LIBS=()
for aar in "$TARGET"/aar/main/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$OUT/libres/$name"; LIBS+=("$name")
  fi
  if [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; then PKGS+=("$pkg"); fi
done
# strip what the Android 10 framework (API 29) cannot take
bash "$BASE/src/build/sanitize-res.sh" "$OUT/libres" "$FRAMEWORK"
R_ARGS=()
for name in "${LIBS[@]}"; do
  aapt2 compile --dir "$OUT/libres/$name" -o "$OUT/flat/$name.zip" >>"$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log"; exit 1; }
  R_ARGS+=(-R "$OUT/flat/$name.zip")
done
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/flat/app.zip" >>"$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log"; exit 1; }
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.ralmetix.syt$' | paste -sd: -)
aapt2 link --auto-add-overlay --warn-manifest-validation -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${R_ARGS[@]}" -R "$OUT/flat/app.zip" --java "$GEN" --extra-packages "$EXTRA" --non-final-ids \
  -o "$OUT/resources.ap_" >>"$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log"; exit 1; }
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
mkdir -p "$OUT/assets"
# the committed R classes (src/main/java) compile as they are: drop aapt's copies of them
find "$GEN" -name R.java | while read -r r; do
  [ -e "$BASE/src/main/java/${r#$GEN/}" ] && rm "$r"
done
true
