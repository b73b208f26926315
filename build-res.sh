#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R with Debian's aapt (v1). Run by Maven.
set -euo pipefail
fw=$1; t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/aapt
res=(-S src/main/res); pkgs=()
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d=$t/aar/$(basename "$aar" .aar); out=$t/classes
  case $aar in $t/test-aars/*) out=$t/test-classes;; esac
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
  fi
  [ $out = $t/classes ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" \
  -J $t/generated-sources/aapt --custom-package cn.drabevex.android \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=cn.drabevex.qrcode.qrcreater\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
