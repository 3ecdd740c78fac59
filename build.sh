# Builds the app and runs its test under Robolectric.
set -euo pipefail
mvn -q dependency:copy-dependencies -DoutputDirectory=target
cd target
tar xzf $(npm pack -q @capacitor/android@3.9.0)
C=package/capacitor/src/main
cp=$(ls *.jar | tr '\n' :) pkg=com.getcapacitor.android res= z=
for a in *.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || cp=$cp$d/classes.jar:
  [ ! -d $d/res ] || res="$res $d" pkg=$pkg:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for d in $res $C ../src/main; do aapt2 compile --dir $d/res -o ${d//\//_}.zip; z="$z -R ${d//\//_}.zip"; done
mkdir -p gen classes/com/android/tools
aapt2 link -o app.apk -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml --auto-add-overlay $z \
  -A $C/assets -A ../stubs --java gen --custom-package com.getcapacitor.android --extra-packages $pkg
echo "android_resource_apk=$PWD/app.apk" > classes/com/android/tools/test_config.properties
javac -d classes -cp "$cp" $(find ../src $C/java gen -name '*.java')
java -cp "classes:$cp" org.junit.runner.JUnitCore life.riddim.app.MainActivityTest
