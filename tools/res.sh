#!/bin/bash
# Android resources with Debian's aapt v1 (runs on x86 and Arm). Called by maven-antrun-plugin
# in generate-sources with the resolved test class path as $1.
#  - finds AARs on the class path (the aar-extension serves <a>-<v>-aar-classes.jar and explodes
#    the AAR beside it as <a>-<v>-aar/ with res/, R.txt, AndroidManifest.xml)
#  - links app res (first = highest priority) + all AAR res into target/app.ap_
#  - writes R.java for the app package and for every AAR package (--extra-packages), same ids
#  - writes com/android/tools/test_config.properties for Robolectric (keys read by 4.18.1's
#    DefaultManifestFactory: android_merged_manifest, android_resource_apk, android_custom_package)
set -euo pipefail
B=$(cd "$(dirname "$0")/.." && pwd); T=${2:-$B/target}
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
rm -rf "$T/aar-res" "$T/generated-sources/r"; mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S_ARGS=(); PKGS=(); declare -A seen; i=0
IFS=: read -ra E <<< "$1"
for e in "${E[@]}"; do
  case "$e" in *-aar-classes.jar) d="${e%-classes.jar}";; *) continue;; esac
  [ -n "${seen[$d]:-}" ] && continue; seen[$d]=1
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); cp -r "$d/res" "$T/aar-res/$i"; S_ARGS+=(-S "$T/aar-res/$i")
  fi
done
# The API-29 framework-res.apk lacks attrs added later; aapt v1 rejects references to them.
# android:lStar (API 31, androidx.core's ColorStateListItem) is the one hit: delete those lines.
grep -rl 'android:lStar' "$T/aar-res" 2>/dev/null | xargs -r sed -i '/android:lStar/d'
# AARs are compiled for aapt2; aapt v1 wants <item type="id" name=".."/> instead of <id name=".."/>
grep -rlE '<id name=' "$T/aar-res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
EXTRA=$(IFS=:; echo "${PKGS[*]}" | tr ':' '\n' | sort -u | paste -sd: -)
echo "[res.sh] $i AAR res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) R packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" $([ -d "$B/src/main/res" ] && echo -S "$B/src/main/res") "${S_ARGS[@]}" \
  -I "$FW" -F "$T/app.ap_" -J "$T/generated-sources/r" --extra-packages "$EXTRA"
# androidx.core's bytecode reads R.styleable.ColorStateListItem_android_lStar: give it the index of
# the app attr lStar (same meaning) in every generated R, so no NoSuchFieldError at run time.
grep -rl 'int ColorStateListItem_lStar' "$T/generated-sources/r" | xargs -r sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/'
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
P
