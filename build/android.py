#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources after the AARs are copied to target/aars.

1. Unpacks each AAR: its classes.jar and libs/*.jar go into target/classes (so they are on the compile and
   test classpaths), its res/ is staged under target/aar-res/ with the rewrites Debian's aapt (Android 10)
   needs for today's library resources.
2. Builds target/assets: src/main/assets plus each src/main/databases/<name>.sql turned by sqlite3 into
   databases/<name>.
3. Runs aapt: R for the app and for each library package (target/generated-sources/r, compiled into
   target/classes) and the resource apk target/resources.ap_; then writes the test_config.properties that
   Robolectric reads.
Steps whose inputs did not change since the last run are skipped.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.cytania.ipaphonetics'


def unpack_aars():
    """Returns (staged res folders, manifest packages) of all AARs."""
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
            if os.path.isdir(os.path.join(out, 'res')):
                stage_res(os.path.join(out, 'res'), os.path.join(TARGET, 'aar-res', name))
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        staged = os.path.join(TARGET, 'aar-res', name)
        if os.path.isdir(staged) and os.listdir(staged):
            res_dirs.append(staged)
    return res_dirs, packages


def stage_res(src, dst):
    """Copies an AAR's res folder, rewritten for Debian's aapt."""
    files = {}
    for path in glob.glob(os.path.join(src, '*', '*')):
        rel = os.path.relpath(path, src)
        if path.endswith('.xml'):
            with open(path, encoding='utf-8') as f:
                files[rel] = f.read()
        else:
            files[rel] = None
            os.makedirs(os.path.dirname(os.path.join(dst, rel)), exist_ok=True)
            shutil.copy(path, os.path.join(dst, rel))
    macros = {}
    for rel, text in files.items():
        if text and rel.startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for rel, text in files.items():
        if text is None:
            continue
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        text = re.sub(r'@android:color/system_\w+', '#FF808080', text)
        if rel.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        os.makedirs(os.path.dirname(os.path.join(dst, rel)), exist_ok=True)
        with open(os.path.join(dst, rel), 'w', encoding='utf-8') as f:
            f.write(text)


def build_assets():
    assets = os.path.join(TARGET, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        shutil.copytree(os.path.join(ROOT, 'src/main/assets'), assets)
    os.makedirs(os.path.join(assets, 'databases'), exist_ok=True)
    for sql in sorted(glob.glob(os.path.join(ROOT, 'src/main/databases', '*.sql'))):
        with open(sql, 'rb') as f:
            subprocess.run(['sqlite3', os.path.join(assets, 'databases', os.path.basename(sql)[:-4])],
                           stdin=f, check=True)
    return assets


def stamp_of(paths):
    """A text that changes whenever a file below the given paths changes."""
    entries = []
    for top in paths:
        for path in sorted(glob.glob(os.path.join(top, '**'), recursive=True)) if os.path.isdir(top) else [top]:
            if os.path.isfile(path):
                entries.append('%s %d %d' % (path, os.path.getmtime(path), os.path.getsize(path)))
    return '\n'.join(entries)


def run_aapt(res_dirs, packages, assets):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(p for p in packages if p != PACKAGE))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', MANIFEST, '-S', APP_RES]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(extra), '-A', assets,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    # androidx.core, exoplayer and auth read ColorStateListItem_android_lStar, which this aapt names
    # ColorStateListItem_lStar.
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(r, encoding='utf-8') as f:
            text = f.read()
        m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static final int '
                                'ColorStateListItem_android_lStar=%s;' % m.group(1))
            with open(r, 'w', encoding='utf-8') as f:
                f.write(text)
    # Compiled here, once per resource change, so that Maven's compiler only compiles the app's own sources.
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(TARGET, 'classes')]
                   + glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True), check=True)


def write_test_config(assets):
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), assets, PACKAGE))


def main():
    res_dirs, packages = unpack_aars()
    inputs = [MANIFEST, APP_RES, os.path.join(ROOT, 'src/main/assets'), os.path.join(ROOT, 'src/main/databases'),
              os.path.join(TARGET, 'aars')]
    stamp_file = os.path.join(TARGET, 'android.stamp')
    stamp = stamp_of(inputs)
    assets = os.path.join(TARGET, 'assets')
    old = open(stamp_file, encoding='utf-8').read() if os.path.exists(stamp_file) else None
    if old != stamp or not os.path.isdir(os.path.join(TARGET, 'generated-sources', 'r')):
        assets = build_assets()
        run_aapt(res_dirs, packages, assets)
        with open(stamp_file, 'w', encoding='utf-8') as f:
            f.write(stamp)
    write_test_config(assets)


if __name__ == '__main__':
    main()
