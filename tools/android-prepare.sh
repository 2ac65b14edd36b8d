#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (cwd = project basedir).
# Args: extra Java packages that need an R class (besides the manifest package and the AARs').
# In : target/android/aars.txt  (ordered AAR paths, ":"-separated, from dependency:build-classpath)
# Out: target/classes/**            classes.jar (+ libs/*.jar) of every AAR, so kotlinc/javac/surefire see them
#      target/generated-sources/r   R.java for the app package and every AAR package (aapt v1)
#      target/android/app-res.ap_   compiled resources, read by Robolectric (android_resource_apk)
set -euo pipefail
T=target; OUT=$T/android; CLASSES=$T/classes; GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "need Debian packages aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
rm -rf "$OUT/aar" "$GEN"; mkdir -p "$OUT/aar" "$GEN" "$CLASSES"
RES_ARGS=(); PKGS=("$@")
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$OUT/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do        # class files onto the class path
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  if [ -d "$dir/res" ]; then
    # aapt v1 vs. AARs built by aapt2, compiled against API 29 framework-res:
    # drop API>=30 resource dirs (values-v31, color-v31, ...): they need attrs/colors framework-res 29 lacks
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*/[^/]+-v(3[0-9]|[4-9][0-9]|[1-9][0-9][0-9])' -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;   # core>=1.7: API-31 attr -> local attr, keeps R field name
      s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;                       # <id/> is aapt2-only
      s#<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
      s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g;                # no format= on android: attrs
      s#(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g;'
    find "$dir/res" -name '*.xml' ! -path '*/values*' ! -path '*/raw*' -print0 |   # forward @id refs
      xargs -0 -r perl -pi -e 's#="\@id/#="\@+id/#g' 
    RES_ARGS+=(-S "$dir/res")
  fi
done < <(tr ":" "\n" < "$OUT/aars.txt")
# ARouter 1.5.2 is built against the support library: its classes get the androidx names (as Jetifier does)
java -cp "$OUT/tools/*" tools/Jetify.java "$CLASSES/com/alibaba/android/arouter"
APP_RES=(); [ -d src/main/res ] && APP_RES=(-S src/main/res)
[ -d src/main/assets ] && APP_RES+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${APP_RES[@]}" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/app-res.ap_"
# One real R (the app's); each AAR package gets an R whose nested classes extend the app's:
# library bytecode does getstatic <lib>.R$attr.x, which the JVM resolves through the superclass.
# (aapt --extra-packages would write a full copy of R per package: ~2M lines for 50 AARs.)
R_APP=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$R_APP"
KINDS=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' "$R_APP")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ -f "src/main/java/${pkg//.//}/R.java" ] && continue   # the tree holds this R (fixed numbers)
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $KINDS; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done
echo "android-prepare: $(tr ":" "\n" < "$OUT/aars.txt" | grep -c .) AARs, R for $APP_PKG + ${#PKGS[@]} packages, $OUT/app-res.ap_"
