#!/bin/sh
# target/aar/*.aar -> classes into target/classes; aapt -> target/generated-sources/r + target/resources.ap_
set -e
T=target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/generated-sources/r $T/generated-sources/r-libs
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S= P=
for aar in $T/aar/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # keep META-INF: kotlinc needs *.kotlin_module
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  [ -d "$d/res" ] || continue
  # Debian's aapt is aapt 1 with an API-29 framework: drop API 30+ folders, rewrite aapt2-only syntax
  rm -rf "$d"/res/*-v3[0-9]
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# aapt 1 knows no res/navigation: the graphs go in as xml resources, and R.navigation names them (below)
rm -rf $T/res && cp -r src/main/res $T/res && mkdir -p $T/res/xml
if [ -d $T/res/navigation ]; then mv $T/res/navigation/* $T/res/xml/ 2>/dev/null || true; rm -rf $T/res/navigation; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res $S \
  -I $FW -J $T/generated-sources/r --extra-packages "${P#:}" -F $T/resources.ap_
# the libraries' R classes go to javac only (kotlinc needs just the app's and material's)
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APPR=$T/generated-sources/r/$(echo $PKG | tr . /)/R.java
NAV=$(for g in src/main/res/navigation/*.xml; do if [ -f "$g" ]; then n=$(basename "$g" .xml); printf '        public static final int %s = xml.%s;\n' "$n" "$n"; fi; done)
python3 - "$APPR" "$NAV" <<'PY'
import sys
p, nav = sys.argv[1], sys.argv[2].replace('\\n', '\n')
t = open(p).read()
i = t.rstrip().rfind('}')
open(p, 'w').write(t[:i] + '    public static final class navigation {\n' + nav + '    }\n}\n')
PY
# BuildConfig, as Android's build writes it
cat > $(dirname $APPR)/BuildConfig.java <<EOF
package $PKG;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "$PKG";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
EOF
mkdir -p $T/generated-sources/r-libs
for r in $(cd $T/generated-sources/r && find . -name R.java ! -path "./$(echo $PKG | tr . /)/R.java" ! -path ./com/google/android/material/R.java); do
  mkdir -p "$T/generated-sources/r-libs/$(dirname $r)" && mv "$T/generated-sources/r/$r" "$T/generated-sources/r-libs/$r"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" "$PKG" \
  > $T/test-classes/com/android/tools/test_config.properties
