#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: the AARs' classes on the class path, one resource
# table (aapt v1) with the R classes of the AARs and of com.weldanor.utils, and Robolectric's
# test_config.properties. The committed R classes stay the source of truth: the build fails when
# aapt gives a name that the code uses another value than they do.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target="$top/target"
# RES_OUT: another folder for the R classes and the resource table (a check beside a build).
out=${RES_OUT:-$target}
gen="$out/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir="${aar%.aar}"
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case "$dir" in */aar-test/*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
  case "$dir" in */aar-test/*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know the <id name="x"/> tag.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

committed=(com.weldanor.aptekarzdrugbase com.weldanor.libaptekarzseries com.weldanor.libcoustomradiogroup
           com.weldanor.libflowlayout com.weldanor.libprescription com.weldanor.libsendnoitem androidx.savedstate.ktx)
extra=$(IFS=:; echo "${packages[*]}:com.weldanor.utils:${committed[*]:1}" | tr ' ' ':')

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$top/src/main/res" "${res_args[@]}" \
  -A "$top/src/main/assets" \
  --extra-packages "$extra" \
  -J "$gen" -F "$out/app.ap_"

python3 "$top/build/check-r.py" "$top" "$gen" "${committed[@]}"
for package in "${committed[@]}"; do
  rm -f "$gen/${package//.//}/R.java"
done

[ -z "${RES_OUT:-}" ] || exit 0
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.weldanor.aptekarzdrugbase
PROPS
