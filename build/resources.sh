#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AARs to target/aar. It puts every AAR's classes into target/classes (kotlinc and javac
# see them there; a system-scope jar cannot work, as Maven resolves all scopes before any plugin
# runs), has aapt find the ids and aapt2 link the app's resources merged with the AARs' (with
# each resource the app defines pinned to the id the committed R.java gives it), writes the R classes of every AAR
# package, drops aapt's own copy of the app's R, and tells Robolectric where the APK is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/r $t/pins && mkdir -p $t/classes $t/generated-sources/r $t/pins/values $t/r-probe $t/test-classes/com/android/tools
S=() P=()
for f in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
python3 build/fixres.py $t/aar-x
A=(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk)
"${A[@]}" -S src/main/res "${S[@]}" -J $t/r-probe
python3 build/pin.py src/main/java/com/lannebex/android/R.java $t/r-probe/com/lannebex/android/R.java $t/pins/values
rm -rf $t/flat && mkdir -p $t/flat && L=()
for s in "${S[@]}" $t/pins src/main/res; do [ "$s" = -S ] || { aapt2 compile --dir "$s" -o $t/flat/${#L[@]}.zip; L+=(-R $t/flat/${#L[@]}.zip); }; done
aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --auto-add-overlay "${L[@]}" -A src/main/assets --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}")"
rm $t/generated-sources/r/com/lannebex/android/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lannebex.android
P
