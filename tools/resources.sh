#!/usr/bin/env bash
# Build step, run by Maven before compiling: unpacks the AARs that Maven copied to target/aar (their
# classes into target/classes), links the app's resources and theirs with Debian's aapt (v1) into
# target/resources.apk with the ids of R.java, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aars" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aar/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  mkdir "$d" && (cd "$d" && jar xf "$aar")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$jar" ] || (cd "$t/classes" && jar xf "$jar")
  done
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    # aapt v1 does not know the short form <id name="x"/>.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f "$t/classes/module-info.class"
# aapt v1 insists that attr be type 0x01, where R.java has anim: link with the two traded, then
# trade them back in the library R classes (sed) and in the apk (SwapTypes).
cp -r src/main/res "$t/res"
sed -i 's/0x7f01/0x7f03/' "$t/res/values/public.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$t/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/generated-sources/r" -F "$t/resources.apk"
rm "$t/generated-sources/r/com/example/collegeromance/R.java"
find "$t/generated-sources/r" -name R.java -exec sed -i 's/0x7f01/0x7fff/g; s/0x7f03/0x7f01/g; s/0x7fff/0x7f03/g' {} +
java tools/SwapTypes.java "$t/resources.apk"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.example.collegeromance
EOF
