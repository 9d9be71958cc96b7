# Run by exec-maven-plugin (generate-sources) in the project dir, after maven-dependency-plugin copied the AARs to target/aar/.
set -e
T=$PWD/target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S= P=
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d; rm $f   # (removing the .aar keeps old versions out of the next run)
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  [ -d $d/res ] || continue
  S="$S -S $d/res"
  # aapt v1 (Android 10, API 29) can't take: -v31+ resources (API 31 names), <id name=>, a format= on an android: attr
  # in a declare-styleable, a fraction in <dimen>, and "@id/x" in a layout before the "@+id/x" that declares it
  rm -rf $d/res/*-v3[1-9]*
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<dimen name=\("[^"]*"\)>\([0-9.]*%\)<\/dimen>/<item name=\1 type="dimen" format="fraction">\2<\/item>/' \
    -e 's/"@id\//"@+id\//g' {} +
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.llyxjy.app\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
