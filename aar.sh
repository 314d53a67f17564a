#!/bin/bash
# Builds the Android parts for Maven: classes of the AARs, R classes and resources.ap_ by aapt, Robolectric's test config.
# Called by Maven (exec-maven-plugin) from the project dir, after maven-dependency-plugin copied every AAR into target/aar.
set -euo pipefail
T=target; A=$T/aar; GEN=$T/generated-sources/r
mkdir -p $T/classes $GEN $T/test-classes/com/android/tools
RES=(); PKGS=()
for f in $(find $A -name '*.aar'); do [ -d ${f%.aar} ] || unzip -qo $f -d ${f%.aar}; done
# aapt v1 fixes: <id name=x/> is aapt2-only; format= on an android: attr inside declare-styleable is a redefinition for aapt v1
find $A -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name="/<item type="id" name="/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
# aapt v1 rejects forward @id/ references in layouts (aapt2 accepts them)
find $A -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
# AndroidX/material first, old com.android.support last (first -S wins in aapt overlays)
for m in $(find $A -name AndroidManifest.xml | grep -v /com/android/support/ | sort; find $A -path '*/com/android/support/*' -name AndroidManifest.xml | sort); do
  d=$(dirname $m)
  # -n: first AAR wins for duplicated classes (AndroidX before old support libs)
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qn "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null; done
  # old support-library res clashes with AndroidX res (same names, other attr formats): use AndroidX's, still generate the support R classes
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && [[ $d != */com/android/support/* ]]; then RES+=(-S $d/res); fi
  if [ -s $d/R.txt ]; then PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1)); fi
done
EXTRA=$(printf "%s\n" "${PKGS[@]}" cast.media | sort -u | paste -sd:)
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -J $GEN -F $T/resources.ap_
set +x
P=$(cd $T && pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$(pwd)/src/main/AndroidManifest.xml" "$P/resources.ap_" dj.mixer.djmixer > $T/test-classes/com/android/tools/test_config.properties
