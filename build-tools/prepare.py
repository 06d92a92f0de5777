#!/usr/bin/env python3
"""Build step that runs before Maven: fetches the AARs (aars.txt, test-aars.txt), puts their
classes into one jar each, rewrites what Debian's aapt 1 can't read in their resources, runs one
aapt call for the resource table and every R class, and copies the sources that the build takes
(all of src/main/java but what build-excludes.txt names) to target/src-main."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# BUILD_DIR lets several builds of one tree run side by side (default: target)
OUT = os.path.join(ROOT, os.environ.get("BUILD_DIR", "target"))
T = os.path.join(OUT, "prep")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# packages whose R the code imports; they share the one table of ids
CODE_R_PACKAGES = ["com.calnovio.mainapp.main", "com.app.base", "com.talmevo.jsbridge", "com.android.base",
                   "com.calnovio.mainapp.bindPhone", "com.android.sdk.ui", "com.android.sdk.social",
                   "com.bribevan.mediaselector", "com.calnovio.common.xlog"]


def coords(name):
    out = []
    for line in open(os.path.join(ROOT, "build-tools", name)):
        line = line.strip()
        if line and not line.startswith("#"):
            out.append(line.split(":"))
    return out


def fetch(name, dest):
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in coords(name))
    pom_dir = os.path.join(T, "fetch-" + name.split(".")[0])
    os.makedirs(pom_dir, exist_ok=True)
    with open(os.path.join(pom_dir, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(pom_dir, "pom.xml"), "dependency:copy-dependencies",
                    "-DoutputDirectory=" + dest, "-Dmdep.overWriteIfNewer=true"], check=True)


# What Android's jetifier rewrites in a library built against the old support library (ARouter):
# the support classes it names, mapped to their AndroidX classes.
JETIFY = [(b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
          (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
          (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
          (b"android/support/annotation/", b"androidx/annotation/")]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b"android/support/" not in data or data[:4] != b"\xca\xfe\xba\xbe":
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    n = 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def merge_classes(aar_dir, out_jar):
    seen = set()
    with zipfile.ZipFile(out_jar + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        for aar in sorted(os.listdir(aar_dir)):
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                inner = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
                for n in inner:
                    tmp = os.path.join(T, "inner.jar")
                    with open(tmp, "wb") as f:
                        f.write(z.read(n))
                    with zipfile.ZipFile(tmp) as j:
                        for e in j.namelist():
                            if e.endswith("/") or e in seen or e.startswith("META-INF/MANIFEST"):
                                continue
                            seen.add(e)
                            data = j.read(e)
                            out.writestr(e, jetify(data) if e.endswith(".class") else data)
    os.replace(out_jar + ".tmp", out_jar)


ATTR_FORMAT = re.compile(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?')


def unpack_res(aar_dir, res_root):
    """Each AAR's res, rewritten for aapt 1; returns (res folders, manifest packages)."""
    dirs, packages = [], []
    for aar in sorted(os.listdir(aar_dir)):
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not names:
                continue
            d = os.path.join(res_root, aar[:-4])
            for n in names:
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = ATTR_FORMAT.sub(r"<attr \1", text)
                    if "/layout" in n:
                        text = re.sub(r'"@id/', '"@+id/', text)
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    data = text.encode("utf-8")
                p = os.path.join(d, n[4:])
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, "wb") as f:
                    f.write(data)
            dirs.append(d)
    return dirs, packages


def copy_sources():
    """Hard-links src/main/java into target/src-main, leaving out what build-excludes.txt names."""
    excludes = []
    for line in open(os.environ.get("EXCLUDES_FILE") or os.path.join(ROOT, "build-excludes.txt")):
        line = line.split("#", 1)[0].strip()
        if line:
            excludes.append(line.rstrip("/"))
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(OUT, "src-main")
    shutil.rmtree(dest, ignore_errors=True)
    for base, _, files in os.walk(src):
        for name in files:
            full = os.path.join(base, name)
            rel = os.path.relpath(full, ROOT)
            if any(rel == e or rel.startswith(e + "/") or re.fullmatch(e.replace(".", r"\.").replace("*", "[^/]*"), rel)
                   for e in excludes):
                continue
            target = os.path.join(dest, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.link(full, target)


def main():
    os.makedirs(T, exist_ok=True)
    aar_dir, test_aar_dir = os.path.join(T, "aars"), os.path.join(T, "test-aars")
    stamp = os.path.join(T, "aars.stamp")
    wanted = (open(os.path.join(ROOT, "build-tools", "aars.txt")).read() + open(os.path.join(ROOT, "build-tools", "test-aars.txt")).read()
              + repr(JETIFY))
    if not os.path.exists(stamp) or open(stamp).read() != wanted:
        shutil.rmtree(aar_dir, ignore_errors=True)
        shutil.rmtree(test_aar_dir, ignore_errors=True)
        fetch("aars.txt", aar_dir)
        fetch("test-aars.txt", test_aar_dir)
        merge_classes(aar_dir, os.path.join(T, "aar-classes.jar"))
        merge_classes(test_aar_dir, os.path.join(T, "test-aar-classes.jar"))
        shutil.rmtree(os.path.join(T, "res"), ignore_errors=True)
        dirs, packages = unpack_res(aar_dir, os.path.join(T, "res"))
        with open(os.path.join(T, "res-dirs.txt"), "w") as f:
            f.write("\n".join(dirs) + "\n" + ":".join(packages) + "\n")
        with open(stamp, "w") as f:
            f.write(wanted)
    lines = open(os.path.join(T, "res-dirs.txt")).read().splitlines()
    dirs, packages = lines[:-1], lines[-1].split(":")
    gen = os.path.join(OUT, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(T, "resources.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-A", os.path.join(ROOT, "src", "main", "assets")] if os.path.isdir(os.path.join(ROOT, "src", "main", "assets")) else []
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(set(packages + CODE_R_PACKAGES)))]
    subprocess.run(cmd, check=True)
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    cfg = os.path.join(OUT, "test-config", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package={package}\n")
    copy_sources()


if __name__ == "__main__":
    sys.exit(main())
