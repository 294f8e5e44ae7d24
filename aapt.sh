# Run by Maven: unpacks the AARs, makes R and the resource apk for Robolectric.
set -e
t=$PWD/target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/r
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  res="$res -S $d/res" pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
find $t/aar -path '*/res/values*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
m=src/main
aapt package -fm --auto-add-overlay -M $m/AndroidManifest.xml -S $m/res $res -A $m/assets --extra-packages com.template.user$pkgs \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.apk
javac -d $t/classes $(find $t/r -name R.java)
printf "android_merged_manifest=$PWD/$m/AndroidManifest.xml\nandroid_resource_apk=$t/app.apk\nandroid_custom_package=com.syrifen.template\n" \
  > $t/test-classes/com/android/tools/test_config.properties
