#!/bin/bash
# Makes R (for the app and each AAR package with resources) and the compiled resource package that
# Robolectric reads, with Debian's aapt against Debian's framework-res.apk.
set -e
root=$(cd .. && pwd)
aars=$root/android-libs/target/aars
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
args=(-S "$root/src/main/res")
pkgs=()
for d in "$aars"/*/; do
    [ -s "$d/R.txt" ] || continue
    [ -d "$d/res" ] && args+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$(pwd)/target/resources.ap_" "$root/src/main/AndroidManifest.xml" \
    > target/test-classes/com/android/tools/test_config.properties
