#!/usr/bin/env bash
# Build-time step (generate-sources): unpacks the AARs that Maven copied into target/aars onto the
# class paths, rewrites the old support-library references, and runs aapt to make R and the
# resource apk that Robolectric reads.
set -euo pipefail
T=$(realpath "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar

unpack() { # $1 aar file, $2 class folder
    local n d j
    n=$(basename "$1" .aar); d=$T/aar/$n
    [ -f "$d/.done" ] && return 0
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$1")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
    rm -rf "$2/META-INF"
    touch "$d/.done"
}
for f in $T/aars/*.aar; do unpack "$f" $T/classes; done
for f in $T/test-aars/*.aar; do unpack "$f" $T/test-classes; done

# aapt v1 rejects three patterns in the libraries' resources
if [ ! -f $T/aar/.rewritten ]; then
    find $T/aar -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    find $T/aar -path '*/res/*' -name '*.xml' -not -path '*/res/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    java -cp "$T/build-lib/*" src/build/SupportRewriter.java $T/classes com/scwang com/soundcloud
    touch $T/aar/.rewritten
fi

res=(-S src/main/res); pkgs=com.tencent.qcloud.tim.uikit
rm -rf $T/merged-assets; mkdir -p $T/merged-assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
for d in $T/aar/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$p" in ""|androidx.cardview) ;; *) pkgs="$pkgs:$p";; esac
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -A $T/merged-assets -I $FW -J $T/generated-sources/r --custom-package uni.tanmoApp \
    --extra-packages "$pkgs" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=uni.tanmoApp
PROPS
