#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes.jar into one
# class folder, res/ for aapt) and has Debian's aapt write R (the app's and the libraries') and
# the resource file that Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
classes="$target/aar-classes"
res="$target/aar-res"
gen="$target/generated-sources/r"
rm -rf "$classes" "$res" "$gen" "$target/generated-sources/bindings"
mkdir -p "$classes" "$res" "$gen"
sources=()
packages=()
for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$res/$name"
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && unzip -qo "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        sources+=(-S "$dir/res")
        pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
extra="$(IFS=:; echo "${packages[*]}")"
app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    "${app_res[@]}" "${sources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/fff.ap_" \
    --extra-packages "$extra"
# the first commit holds its own com.eltenix.fff.Manifest
rm -f "$gen/com/eltenix/fff/Manifest.java"
