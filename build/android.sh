#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the AARs that the build copied to target/aar
# (and target/aar-test), puts their classes in target/classes (target/test-classes), and runs
# aapt over the app's resources and the AARs': R.java for the app and each library, and the
# resource package that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
base=$1
target=$2
res=()
pkgs=()
unpack() { # AAR folder, classes folder
    for aar in "$1"/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" && rm -rf "$2/META-INF"; fi
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"
for dir in "$target"/aar/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"); fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valrarel.nwallcoat
PROPS
