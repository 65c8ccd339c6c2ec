#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res for aapt), makes
# R for the app and every library and the resource apk with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds the app.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=() packages=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ]; then
    # aapt 1 knows no <id name="x"/>.
    grep -rl '<id ' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"
rm -rf "$T/classes/META-INF"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.talvotia.cekpajakkendaraansumbar
PROPS
