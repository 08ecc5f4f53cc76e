#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied to
# target/aar (their classes into target/classes, where javac, kotlinc and surefire find them), then
# runs Debian's aapt over the app's resources and every library's, making R for the app, for each
# library package and for com.lornevik.imageselect, and the resource table target/resources.ap_
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/aar-unpacked" "$out/generated-sources/r"
res_dirs=()
packages=(com.lornevik.imageselect)
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-unpacked/$name"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$out/classes"
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
