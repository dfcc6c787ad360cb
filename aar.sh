# Unpacks every AAR dependency into target/classes and makes R and the resource apk with Debian's aapt.
set -e; cd target; rm -rf aarx gen; mkdir aarx gen; S=; P=
for a in aar/*.aar; do
  d=aarx/$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J gen -F res.apk
javac -d classes $(find gen -name R.java)
