#!/usr/bin/env bash
# Resource step for a Maven Android build, run by exec-maven-plugin in generate-sources.
#   1. copies the unpacked AARs' res/ folders (android-libs/target/aar/*) and rewrites what aapt v1 rejects
#   2. runs Debian's aapt (package `aapt`) against the framework resource table that the pom hands in:
#      R.java for the app and every library package, plus resources.ap_
#   3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
AARS=${AARS:-$BASE/android-libs/target/aar}
OUT=${OUT:-$BASE/app/target}
SRC=${SRC:-$BASE/src/main}
# framework resource table to link against: android-all 14's jar (set by the pom), else Debian's API 29 apk
export ANDROID_FRAMEWORK=${ANDROID_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
export ANDROID_FRAMEWORK_API=${ANDROID_FRAMEWORK_API:-29}
FW=$ANDROID_FRAMEWORK
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -1)

command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt (and $FW)" >&2; exit 1; }

[ "$OUT/aar-res/res-dirs.txt" -nt "$AARS" ] || python3 "$BASE/tools/fix_aar_res.py" "$AARS" "$OUT/aar-res"
RES_ARGS=()
while read -r d; do [ -n "$d" ] && RES_ARGS+=(-S "$d"); done < "$OUT/aar-res/res-dirs.txt"
EXTRA=$(cat "$OUT/aar-res/packages.txt")

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r" "$OUT/android-assets"
[ -d "$SRC/assets" ] && ASSETS=(-A "$SRC/assets") || ASSETS=()
# app res first: the first -S wins; --auto-add-overlay lets later folders add new names
aapt package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" -S "$SRC/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

mkdir -p "$OUT/generated-test-resources/com/android/tools"
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$SRC/AndroidManifest.xml
android_merged_assets=${ASSETS[1]:-$OUT/android-assets}
android_custom_package=$PKG
PROPS
echo "aapt: R.java for $PKG + $(tr ':' '\n' <<<"$EXTRA" | wc -l) library packages, $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
