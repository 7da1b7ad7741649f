#!/usr/bin/env bash
# Builds what Gradle's Android plugin would: takes classes.jar out of each AndroidX AAR and has
# Debian's aapt make com.app.tgtg.R (and each library's R) plus the compiled resources Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
aars=$out/aars
work=$out/aar-unpacked
gen=$out/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$out/classes"

# Debian's framework-res.apk is API 29: declare the one newer attribute that androidx.core uses.
attrs=$out/extra-attrs
mkdir -p "$attrs/res/values"
cat > "$attrs/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$attrs/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$attrs/AndroidManifest.xml" -S "$attrs/res" -F "$attrs/attrs.apk"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    # Kotlin finds a library's top-level functions (viewModelScope, activityViewModels) through its module file
    unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || [ $? -eq 11 ]
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor format= on android: attribute references
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$attrs/attrs.apk" -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$out/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)
