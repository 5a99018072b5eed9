#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (called by pom.xml at generate-sources).

1. Puts each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs into
   target/test-classes), as Android's build puts them on the classpath.
2. Compiles src/main/res with every AAR's res/ in one run of Debian's aapt (API 29), after
   rewriting extracted copies of the library resources that aapt v1 can't read.
3. Writes R.java for the app and, from each AAR's R.txt with the app's final ids, for the
   library packages.
Usage: android.py <target dir>
"""
import os, re, shutil, sys, zipfile

TARGET = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AARS = os.path.join(TARGET, "aars")


def aar_list():
    """(name, scope, path) of each AAR, in the order the pom lists them."""
    out = []
    for line in open(os.path.join(TARGET, "dependencies.txt")):
        line = line.strip().split(" -- ")[0]
        parts = line.split(":", 5)
        if len(parts) == 6 and parts[2] == "aar":
            out.append((parts[0] + "-" + parts[1], parts[4], parts[5]))
    return out


def merge_jar(jar, dest, services):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name.endswith("module-info.class"):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(z.read(name))
                continue
            if name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(name))


def unpack(aars):
    services = {}
    for name, scope, path in aars:
        folder = os.path.join(AARS, name)
        if not os.path.isdir(folder):
            with zipfile.ZipFile(path) as z:
                z.extractall(folder)
        dest = os.path.join(TARGET, "test-classes" if scope == "test" else "classes")
        jars = [os.path.join(folder, "classes.jar")]
        libs = os.path.join(folder, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                merge_jar(jar, dest, services.setdefault(dest, {}))
    for dest, files in services.items():
        for name, bodies in files.items():
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(b"\n".join(b.rstrip(b"\n") for b in bodies) + b"\n")


def too_new(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_res(name, src, dest):
    """Copies src to dest with the rewrites aapt v1 (API 29) needs."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values") and not too_new(folder):
            for fn in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, fn), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fn in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, fn)
            d = os.path.join(dest, folder, fn)
            if not fn.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"<id ([^>]*?)/>", r'<item type="id" \1/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            with open(d, "w", encoding="utf-8") as f:
                f.write(text)


def newest(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for root, _, files in os.walk(p):
            for fn in files:
                t = max(t, os.path.getmtime(os.path.join(root, fn)))
    return t


def read_symbols(path):
    """R.txt lines: (type, class, name, value)."""
    out = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append(tuple(p.strip() for p in parts))
    return out


def write_library_r(aars, app_symbols):
    ids = {(t, n): v for (kind, t, n, v) in app_symbols}
    for name, scope, _ in aars:
        if scope == "test":
            continue
        folder = os.path.join(AARS, name)
        rtxt = os.path.join(folder, "R.txt")
        manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        classes = {}
        for kind, t, n, _ in read_symbols(rtxt):
            if (t, n) in ids:
                classes.setdefault(t, []).append((kind, n, ids[(t, n)]))
        out = ["package %s;\n\npublic final class R {" % package]
        for t, fields in classes.items():
            out.append("  public static final class %s {" % t)
            for kind, n, v in fields:
                out.append("    public static final %s %s = %s;" % (kind, n, v))
            out.append("  }")
        out.append("}\n")
        path = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(out))


def main():
    aars = aar_list()
    unpack(aars)
    stamp = os.path.join(TARGET, "resources.ap_")
    inputs = [os.path.join(BASE, "src/main/res"), os.path.join(BASE, "src/main/AndroidManifest.xml"),
              os.path.abspath(__file__), os.path.join(TARGET, "dependencies.txt")]
    if os.path.isfile(stamp) and os.path.getmtime(stamp) > newest(inputs):
        return
    res_dirs = []
    for name, scope, _ in aars:
        src = os.path.join(AARS, name, "res")
        if scope != "test" and os.path.isdir(src):
            dest = os.path.join(TARGET, "aar-res", name)
            shutil.rmtree(dest, ignore_errors=True)
            rewrite_res(name, src, dest)
            res_dirs.append(dest)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", stamp + ".tmp", "--output-text-symbols", TARGET]
    if os.spawnvp(os.P_WAIT, "aapt", cmd) != 0:
        sys.exit("aapt failed")
    write_library_r(aars, read_symbols(os.path.join(TARGET, "R.txt")))
    os.replace(stamp + ".tmp", stamp)


main()
