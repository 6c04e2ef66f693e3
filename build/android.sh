#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aars and links the app's resources,
# with the AARs' own, with Debian's aapt (v1). Run by the Maven build (exec-maven-plugin) from the
# project root; the argument is the framework-res.apk that aapt links against.
set -euo pipefail
fw=$1
t=target
ex=$t/aar-exploded
mkdir -p "$ex" "$t/classes" "$t/test-classes"
res_args=()
packages=()
for aar in "$t"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  d=$ex/$name
  # Main AARs go to target/classes, test-only ones (Robolectric's) to target/test-classes.
  if [ -f "$t/aars/main/$name.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'; fi
    done
    # aapt v1 stops on aapt2's <id name=".."/> in values; it reads <item type="id" .../>.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # Every library whose code reads its own R gets that R generated.
  if [ "$out" = "$t/classes" ] && [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
packages+=(com.nornelin.shouzhangsucaizhi com.elnorio.module)
tmp=$t/r-tmp
gen=$t/generated-sources/r
rm -rf "$tmp" "$gen" && mkdir -p "$tmp" "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets -I "$fw" \
  -J "$tmp" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/app.ap_"
# The project's own R classes are checked in; keep every other R that aapt wrote.
(cd "$tmp" && find . -name R.java) | while read -r r; do
  if [ ! -f "src/main/java/$r" ]; then mkdir -p "$gen/$(dirname "$r")" && cp "$tmp/$r" "$gen/$r"; fi
done
