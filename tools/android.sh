#!/usr/bin/env bash
# Called by the Maven build (generate-sources) once the AARs are copied to target/aar. Maven puts no
# AAR on a class path, so this takes each AAR apart: its classes go into target/classes, and its
# resources are linked with the app's by Debian's aapt, which writes R.java for the app and for each
# library package. Robolectric finds the linked resources through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar-x" "$target/classes" "$target/test-classes/com/android/tools"
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"

resources=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 knows <item type="id"> but not <id>, and no attribute newer than its framework (API 29).
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
        -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
    fi
  fi
  [ -d "$dir/res" ] && resources+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  -I "$framework" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  --extra-packages "$extra"
# Assets are stored uncompressed (as openFd needs) by jar: aapt v1 refuses non-ASCII file names.
jar --update --no-compress --file "$target/resources.ap_" -C src/main assets

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selvarex.piano
EOF
