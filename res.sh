#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aars, gathers their classes
# in target/aar-classes, and has aapt make R and the resource apk that Robolectric reads.
set -euo pipefail
t=target
rm -rf $t/aar $t/aar-classes && mkdir -p $t/aar $t/aar-classes $t/generated-sources/r
res=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $t/aar-classes; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
config=$t/test-config/com/android/tools
mkdir -p $config
cat > $config/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.garvolor.www.garvolor
PROPS
