#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar-files/ into
#  1) classes in target/classes (every classes.jar and libs/*.jar of every AAR),
#  2) R classes, compiled into target/classes: the app's R (every resource) for the app package and for each
#     package named in <app-R-packages>, and for every library package an R with that library's own R.txt symbols,
#  3) target/android/resources.ap_ + test_config.properties for Robolectric binary resources.
# Raw resource ids that the code names keep their values through src/main/stable-ids/*.txt (aapt2 --stable-ids).
# It does nothing when its inputs are unchanged since its last run.
# Usage: android-res.sh <basedir> <builddir> <app-package> <android-all.jar> <app-R-packages, colon-separated>
set -euo pipefail
BASE=$1; B=$2; PKG=$3; AA=$4; APPR=${5:-}
AARS=$B/aars; OUT=$B/android; GEN=$B/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
stamp=$( { ls -l "$B"/aar-files; cat "$0" "$BASE/src/main/AndroidManifest.xml"; echo "$APPR"
  find "$BASE/src/main/stable-ids" "$BASE/src/main/res" "$BASE/src/main/assets" -type f 2>/dev/null | sort | xargs -r cat || true; } | md5sum | cut -d' ' -f1)
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && [ -f "$B/classes/${PKG//.//}/R.class" ]; then
  echo "android-res: unchanged"; exit 0; fi
rm -rf "$OUT" "$GEN" "$AARS"; mkdir -p "$AARS"
for f in "$B"/aar-files/*.aar; do n=$(basename "$f" .aar); unzip -qo "$f" -d "$AARS/$n"; done
mkdir -p "$OUT/compiled" "$OUT/assets" "$GEN" "$B/classes/META-INF" "$OUT/test-config/com/android/tools"
# framework-res is API 29; libraries reference newer android: resources (lStar, system_* colors...).
# Build a supplement package "android" (id 0x01) that declares the API-35 public resources framework-res
# lacks, at their real IDs (read from android.R in android-all), and link against both.
O=$OUT; mkdir -p "$O/sup/res/values"
T="attr color dimen string id integer bool drawable fraction array"
javap -constants -cp "$AA" $(for t in $T; do printf 'android.R$%s ' "$t"; done) > "$O/sup/r35.txt"
aapt2 dump resources "$FW" | awk '$1=="resource"{print $3}' > "$O/sup/fw.txt"
awk -v fw="$O/sup/fw.txt" '
BEGIN{ while((getline l < fw)>0) have[l]=1; print "<resources>" }
/^public final class android.R\$/ { t=$4; sub(/.*\$/,"",t); sub(/ .*/,"",t) }
/static final int .* = / { n=$5; id=$7; sub(/;/,"",id); if (have[t "/" n]) next
  if (t=="attr") v="<attr name=\"" n "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
  else if (t=="color" || t=="drawable") v="<" t " name=\"" n "\">#00000000</" t ">"
  else if (t=="dimen") v="<dimen name=\"" n "\">0dp</dimen>"
  else if (t=="string") v="<string name=\"" n "\">x</string>"
  else if (t=="id") v="<item type=\"id\" name=\"" n "\"/>"
  else if (t=="integer") v="<integer name=\"" n "\">0</integer>"
  else if (t=="bool") v="<bool name=\"" n "\">false</bool>"
  else if (t=="fraction") v="<fraction name=\"" n "\">0%</fraction>"
  else if (t=="array") v="<array name=\"" n "\"/>"
  printf "%s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", v, t, n, id }
END{ print "</resources>" }' "$O/sup/r35.txt" > "$O/sup/res/values/supplement.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$O/sup/AndroidManifest.xml"
aapt2 compile --dir "$O/sup/res" -o "$O/sup/res.zip"
aapt2 link --manifest "$O/sup/AndroidManifest.xml" -o "$O/framework-supplement.apk" "$O/sup/res.zip"
overlays=(); libs=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$B/classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2> >(grep -v '^caution: excluded' >&2)
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do   # keep every module file: names collide across AARs
      unzip -p "$j" "$m" > "$B/classes/META-INF/$n-$(basename "$m")"; done
  done
  [ -d "$d"assets ] && cp -r "$d"assets/. "$OUT/assets/"
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    # aapt2 2.19 (API 29) predates <macro> (material >= 1.1x uses it): inline each @macro/NAME, drop the definitions
    if grep -qs '<macro ' "$d"res/values*/*.xml; then
      sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([^A-Za-z0-9_]\\)#\2\\1#g|p' "$d"res/values*/*.xml > "$OUT/$n.macros.sed"
      echo '/<macro /d' >> "$OUT/$n.macros.sed"
      grep -rlZ -e '@macro/' -e '<macro ' "$d"res | xargs -0 sed -i -f "$OUT/$n.macros.sed"
    fi
    aapt2 compile --dir "$d"res -o "$OUT/compiled/$n.zip"; overlays+=(-R "$OUT/compiled/$n.zip")
  fi
  if [ -s "$d"R.txt ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && libs+=("$p=$d"R.txt)
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/compiled/app.zip"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
stable=(); if ls "$BASE"/src/main/stable-ids/*.txt >/dev/null 2>&1; then
  cat "$BASE"/src/main/stable-ids/*.txt | grep -v '^#' > "$OUT/stable-ids.txt"; stable=(--stable-ids "$OUT/stable-ids.txt"); fi
aapt2 link -o "$OUT/resources.ap_" -I "$FW" -I "$OUT/framework-supplement.apk" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$OUT/compiled/app.zip" -A "$OUT/assets" "${stable[@]}" \
  --java "$GEN" --output-text-symbols "$OUT/R.txt" \
  --min-sdk-version 24 --target-sdk-version 34 --version-code 193 --version-name 7.2.0
# The app's R also under each package of <app-R-packages> (the code imports R from several packages).
appR=$GEN/${PKG//.//}/R.java
for p in ${APPR//:/ }; do mkdir -p "$GEN/${p//.//}"; sed "1,/^package /s/^package .*;/package $p;/" "$appR" > "$GEN/${p//.//}/R.java"; done
# Each library's R: its own R.txt symbols with the final values (what AGP writes for a library).
for l in $(printf '%s\n' "${libs[@]}" | sort -u -t= -k1,1); do
  p=${l%%=*}; mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" 'FNR==NR { k=$2 " " $3; if ($1=="int[]") { v=$0; sub(/^[^{]*/,"",v); arr[k]=v } else val[k]=$4; next }
    { k=$2 " " $3; t=$2; if (seen[k]++) next
      if ($1=="int[]") { if (!(k in arr)) next; f[t]=f[t] "    public static final int[] " $3 " = " arr[k] ";\n" }
      else { if (!(k in val)) next; f[t]=f[t] "    public static final int " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\npublic final class R {"; for (t in f) print "  public static final class " t " {\n" f[t] "  }"; print "}" }' \
    "$OUT/R.txt" "${l#*=}" > "$GEN/${p//.//}/R.java"
done
find "$GEN" -name R.java > "$OUT/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -J-Xmx2g -d "$B/classes" @"$OUT/r-sources.txt"
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
P
echo "$stamp" > "$OUT/stamp"
echo "android-res: $(ls "$AARS" | wc -l) AARs, ${#overlays[@]} res overlays/2, ${#libs[@]} library R classes"
