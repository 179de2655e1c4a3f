#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (test ones to target/test-aars): their classes go
# onto the class path, their resources into one aapt call that makes R and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r $t/test-classes/com/android/tools
unpack() { # aar dir, classes dir
    local name; name=$(basename "$1" .aar)
    mkdir -p "$t/aar-x/$name"
    unzip -qo "$1" -d "$t/aar-x/$name"
    if [ -f "$t/aar-x/$name/classes.jar" ]; then unzip -qo "$t/aar-x/$name/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
}
for a in $t/aars/*.aar; do unpack "$a" $t/classes; done
for a in $t/test-aars/*.aar; do unpack "$a" $t/test-classes; done
# aapt takes one assets folder: the app's and the libraries' assets (fonts of the pickers) go into one
rm -rf $t/assets; mkdir -p $t/assets
for d in src/main/assets $t/aar-x/*/assets; do if [ -d "$d" ]; then cp -r "$d"/. $t/assets/; fi; done
res=(); pkgs=()
for d in $t/aar-x/*/; do
    if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A $t/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.garvador
PROPS
