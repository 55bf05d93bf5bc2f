#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go on the class
# paths (test-scope ones on the test class path), their res/ to Debian's aapt, which makes R for the
# app and each library and packs the resources that Robolectric loads.
set -e
cd "$(dirname "$0")/target"
res=(-S ../src/main/res) pk=()
mkdir -p classes test-classes generated-sources/r
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  case $a in
    */monitor-*) out=test-classes;;
    */support-compat-*) out=classes; rm -r $d/res $d/R.txt;; # lends graphview two classes; its res clash with androidx core's
    *) out=classes;;
  esac
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out; done
  [ ! -d $d/res ] || res+=(-S $d/res)
  [ ! -s $d/R.txt ] || pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${pk[*]}")" \
  -J generated-sources/r -F resources.ap_
