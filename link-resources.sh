# Run by Maven: unpacks the AARs and links their resources with the app's for Robolectric
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
t=target res="-S $t/res" packages=""
rm -rf $t/res
mkdir -p $t/aar $t/gen $t/classes/com/android/tools
cp -r src/main/res $t/res
# public.xml pins R.java's ids
awk 'BEGIN {print "<resources>"} / class /{t = $5} / int / && t ~ /^(id|layout|drawable)$/ {
  sub(";", ""); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, $4, $6; if (t == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
} END {print "</resources>"}' src/main/java/com/example/gurih898/R.java > $t/res/values/public.xml
for aar in $t/dependency/*.aar; do
  d=$t/aar/$(basename $aar)
  unzip -qo $aar -d $d
  for jar in $(find $d -name '*.jar'); do unzip -qo $jar -d $t/classes; done
  [ -d $d/res ] || continue
  find $d/res -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res="$res -S $d/res"
  packages="$packages:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $res --extra-packages ${packages#:} -J $t/gen -F $t/app.ap_
rm -r $t/gen/com/example/gurih898
javac -nowarn -d $t/classes $(find $t/gen -name '*.java')
echo "android_resource_apk=$PWD/$t/app.ap_" > $t/classes/com/android/tools/test_config.properties
