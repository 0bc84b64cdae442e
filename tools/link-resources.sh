#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aar on the class path and links the app's resources
# with theirs through Debian's aapt: R for the app and every AAR package, and the resource apk
# that Robolectric reads. Usage: link-resources.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=$(pwd)/target
mkdir -p $target/aar-unpacked $target/classes $target/test-classes $target/generated-sources/r

res_args=()
asset_args=()
packages=()
for aar in $target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar-unpacked/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        # Robolectric's own test AARs belong to the test class path only.
        case "$name" in
            androidx.test*) out=$target/test-classes ;;
            *) out=$target/classes ;;
        esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$out" && jar xf "$jar")
        done
        rm -rf "$out/META-INF"
        if [ -d "$dir/res" ]; then
            # aapt v1 takes ids declared as items only.
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done

[ -d src/main/assets ] && asset_args=(-A src/main/assets "${asset_args[@]}")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $target/generated-sources/r
mkdir -p $target/generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    "${asset_args[@]}" \
    --extra-packages "$extra" \
    -J $target/generated-sources/r \
    -F $target/resources.ap_
# The base library's R is a given file with fixed numbers.
rm -f $target/generated-sources/r/com/leon/base/R.java

mkdir -p $target/test-classes/com/android/tools
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.bribevex.jrzfxf
PROPS
