#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources): unpack the AARs that maven-dependency-plugin copied,
put their classes on the class paths, make their res/ readable by Debian's aapt (API 29, aapt 1),
then compile all resources with one aapt call (R classes + target/resources.ap_).

usage: android-res.py <basedir> <target dir>
  <target>/aar-files/main/*.aar  compile/runtime AARs -> classes into <target>/classes, res into aapt
  <target>/aar-files/all/*.aar   every AAR; the ones not in main (test scope) -> <target>/test-classes
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def extract_jar(data, dest):
    """Unzip a jar's bytes into dest, skipping module-info and multi-release copies."""
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if (entry.is_dir() or name.endswith("module-info.class")
                    or name.startswith("META-INF/versions/") or name == "META-INF/MANIFEST.MF"):
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(entry))


def unpack(aar, aar_dir, classes_dir):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(aar_dir, name)
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                extract_jar(z.read(entry), classes_dir)
    return dest


def sub_file(path, edits):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = text
    for pattern, repl in edits:
        new = re.sub(pattern, repl, new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


VALUE_EDITS = [
    # AAPT2-only <id name="x"/> -> aapt 1's <item type="id" name="x"/>
    (r'<id(\s+name="[^"]*")\s*/>', r'<item type="id"\1/>'),
    (r'<id(\s+name="[^"]*")\s*>\s*</id>', r'<item type="id"\1/>'),
    # a format on an android: attr (it is defined by the framework) is refused by aapt 1
    (r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r'\1'),
    (r'<attr\s+format="[^"]*"(\s+name="android:[^"]*")', r'<attr\1'),
    # <dimen>30%</dimen> -> <item type="dimen" format="fraction">
    (r'<dimen(\s+name="[^"]*")\s*>([^<]*%)</dimen>', r'<item type="dimen"\1 format="fraction">\2</item>'),
]
# a library layout may name an id (@id/x) before the view that declares it (@+id/x)
LAYOUT_EDITS = [(r'"@id/', r'"@+id/')]
VERSION = re.compile(r"-v(\d+)(?:-|$)")


def patch_res(res):
    for folder in sorted(os.listdir(res)):
        full = os.path.join(res, folder)
        m = VERSION.search(folder)
        if m and int(m.group(1)) >= 30:
            # newer than the API 29 framework-res aapt links against (system_* colours, lStar...)
            shutil.rmtree(full)
            continue
        for fname in os.listdir(full):
            if not fname.endswith(".xml"):
                continue
            path = os.path.join(full, fname)
            if folder.startswith("values"):
                sub_file(path, VALUE_EDITS)
            elif folder.startswith("layout"):
                sub_file(path, LAYOUT_EDITS)


def manifest_package(lib):
    with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'\bpackage="([^"]+)"', f.read()).group(1)


def main(basedir, target):
    aar_dir = os.path.join(target, "aar")
    main_aars = sorted(os.listdir(os.path.join(target, "aar-files", "main")))
    all_aars = sorted(os.listdir(os.path.join(target, "aar-files", "all")))
    res_dirs, packages = [], []
    for aar in main_aars:
        lib = unpack(os.path.join(target, "aar-files", "main", aar), aar_dir,
                     os.path.join(target, "classes"))
        res = os.path.join(lib, "res")
        rtxt = os.path.join(lib, "R.txt")
        if os.path.isdir(res):
            patch_res(res)
            res_dirs.append(res)
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = manifest_package(lib)
            if pkg not in packages:
                packages.append(pkg)
    for aar in all_aars:
        if aar not in main_aars:
            unpack(os.path.join(target, "aar-files", "all", aar), aar_dir,
                   os.path.join(target, "test-classes"))

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    src = os.path.join(basedir, "src", "main")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(src, "AndroidManifest.xml"), "-S", os.path.join(src, "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(src, "assets")):
        cmd += ["-A", os.path.join(src, "assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages),
            "-F", os.path.join(target, "resources.ap_")]
    print("[android-res] R packages: " + " ".join(packages))
    print("[android-res] " + " ".join(cmd), flush=True)
    sys.exit(subprocess.call(cmd))


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]))
