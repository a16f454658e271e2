#!/bin/sh
# Build step before compiling: the source tree (src/main/java and stubs/, less the files that pom.xml
# keeps out), R classes by aapt, and the native stand-in libraries. Argument: the build directory.
set -e
export LC_ALL=C
cd "$(dirname "$0")"
T=${1:-target}
AAR=aar/target/aar
rm -rf "$T/src"; mkdir -p "$T/src" "$T/classes" "$T/generated-sources/r" "$T/native" "$T/test-classes/com/android/tools"
sed -n '/excluded:begin/,/excluded:end/p' pom.xml | grep -v 'excluded:' | sed 's/^ *//' | grep . | sort > "$T/excluded.txt" || true
# INCLUDE="path/prefix …" brings excluded files back in for a trial build
for p in $INCLUDE; do grep -v "^$p" "$T/excluded.txt" > "$T/excluded.tmp" || true; mv "$T/excluded.tmp" "$T/excluded.txt"; done
# the source tree: a link for each file that is in the build
{ find src/main/java -name '*.java' -o -name '*.kt'; find stubs -path stubs/server -prune -o \( -name '*.java' -o -name '*.kt' \) -print 2>/dev/null; } | sort \
  | comm -23 - "$T/excluded.txt" | while read -r f; do
  case $f in src/main/java/*) r=${f#src/main/java/};; *) r=${f#stubs/*/};; esac
  mkdir -p "$T/src/$(dirname "$r")"; ln -sf "$(pwd)/$f" "$T/src/$r"
done
# aapt 1 reads neither <id name=…/> in AAR values nor a format on constraintlayout's android: attrs
for v in $AAR/*/res/values/values.xml; do sed -i 's|<id name=|<item type="id" name=|g; s|<attr format="[a-z|]*" name="android:|<attr name="android:|g' "$v"; done
PK=$( (for m in $AAR/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done; \
  echo com.brivetor.lib_common com.brivetor.ylhb com.prisazo.service com.prisazo.service.core com.prisazo.AI.mengbaoqiyuji) | tr ' ' '\n' | grep . | sort -u | paste -sd:)
S=""; for d in $AAR/*/res; do S="$S -S $d"; done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  -A src/main/assets --extra-packages "$PK"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.brivetor.liyuanhang_ott
P
# native stand-ins (stubs/native/*.c), loaded by System.loadLibrary
J=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
for c in stubs/native/*.c; do [ -f "$c" ] || continue
  n=$(basename "$c" .c); gcc -shared -fPIC -I"$J/include" -I"$J/include/linux" "$c" -o "$T/native/lib$n.so"; done
