#!/usr/bin/env python3
"""Resource build step run by Maven after build/prepare.py (see pom.xml).

Debian's aapt2 (from the aapt package; API 29 framework) links src/main/res over the resources of
the AARs in <build>/aars into <build>/resources.ap_ and writes the app's R class; each library's R
class is written from its own R.txt with the merged ids. Library resources are first rewritten into
<build>/lib-res for this older aapt (newer syntax, attributes that API 29 does not know). aapt2,
unlike aapt v1, lets src/main/res/values/public.xml keep every type id that the code's numeric ids
use (attr is 0x7f04 there).

The stand-in for the Fendelin handheld's device library (stubs/fendelin-device, whose classes share
their names with the app's SDK wrapper, so it is compiled on its own against android.jar) is packed
into the merged assets as DD.obj, the file the wrapper loads.

Usage: res.py <build dir> [android.jar]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norvirix.twics.inventorymanager"


def framework_resources():
    """Names like 'attr/theme' that the API 29 framework defines."""
    out = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)", out))


def too_new(folder):
    """Resource folders qualified for API 30 and later are left out."""
    m = re.search(r"-v(\d+)", folder)
    return m is not None and int(m.group(1)) >= 30


class Rewriter:
    def __init__(self, known):
        self.known = known
        self.macros = {}

    def framework_ok(self, kind, name):
        return f"{kind}/{name}" in self.known

    def values(self, text):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            self.macros[name] = value.strip()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

        def styleable(m):
            body = m.group(0)

            def attr(a):
                name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
                if name.startswith("android:"):
                    if self.framework_ok("attr", name[8:]):
                        return f'<attr name="{name}"/>'
                    fmt = re.search(r'format="[^"]*"', a.group(1))
                    fmt = fmt.group(0) if fmt else 'format="float"'
                    return f'<attr name="android_{name[8:]}" {fmt}/>'
                return a.group(0)
            return re.sub(r'<attr\s([^>]*?)/>', attr, body)
        text = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", styleable, text)

        def style_item(m):
            name = m.group(1)
            if name.startswith("android:") and not self.framework_ok("attr", name[8:]):
                return ""
            return m.group(0)
        text = re.sub(r'\s*<item name="([^"]+)"[^>]*>[^<]*</item>', style_item, text)
        return text

    def refs(self, text):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: self.macros.get(m.group(1), "@null"), text)

        def android_ref(m):
            kind, name = m.group(2), m.group(3)
            if self.framework_ok(kind, name):
                return m.group(0)
            plain = {"color": "#00000000", "dimen": "0dp", "attr": "@null", "integer": "0", "bool": "false"}
            return plain.get(kind, "@null")
        text = re.sub(r'(@|\?)(?:\*?android:)([a-z]+)/([A-Za-z0-9_.]+)', android_ref, text)

        def xml_attr(m):
            return "" if not self.framework_ok("attr", m.group(1)) else m.group(0)
        return re.sub(r'\s+android:([A-Za-z]+)="[^"]*"', xml_attr, text)


def forward_ids(res_dir):
    """aapt wants @+id/ where an id is first named in a layout or xml file."""
    for folder in os.listdir(res_dir):
        if folder.startswith(("values", "raw", "font")):
            continue
        for name in os.listdir(os.path.join(res_dir, folder)):
            path = os.path.join(res_dir, folder, name)
            if name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                text = re.sub(r'"@id/', '"@+id/', text)
                open(path, "w", encoding="utf-8").write(text)


def unpack_library(aar, out, rewriter):
    """Unpacks an AAR's resources to out/res; returns (package, R.txt text, whether it has resources)."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return package, rtxt, False
        values, others = [], []
        for n in res:
            folder = n.split("/")[1]
            if too_new(folder):
                continue
            (values if folder.startswith("values") else others).append(n)
        for n in values + others:
            data = z.read(n)
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if n.split("/")[1].startswith("values"):
                    text = rewriter.values(text)
                text = rewriter.refs(text)
                data = text.encode("utf-8")
            open(path, "wb").write(data)
    forward_ids(os.path.join(out, "res"))
    return package, rtxt, True


def parse_symbols(text):
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(package, rtxt, merged, gen):
    by_type = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        if (rtype, name) not in merged:
            continue
        value = merged[(rtype, name)][1]
        by_type.setdefault(rtype, []).append((kind, name, value))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append(f"    public static final class {rtype} {{")
        for kind, name, value in by_type[rtype]:
            if kind == "int[]":
                lines.append(f"        public static final int[] {name} = {value.strip()};")
            else:
                lines.append(f"        public static final int {name} = {value};")
        lines.append("    }")
    lines.append("}")
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")


def device_library(build, assets, android_jar):
    """Compiles stubs/fendelin-device and zips its classes to <assets>/DD.obj."""
    src = os.path.join(ROOT, "stubs", "fendelin-device")
    classes = os.path.join(build, "fendelin-device-classes")
    if os.path.isdir(classes):
        shutil.rmtree(classes)
    os.makedirs(classes)
    sources = [os.path.join(d, n) for d, _, files in os.walk(src) for n in files if n.endswith(".java")]
    result = subprocess.run(["javac", "-nowarn", "-d", classes, "-cp", android_jar] + sorted(sources),
                            capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        return False
    with zipfile.ZipFile(os.path.join(assets, "DD.obj"), "w", zipfile.ZIP_DEFLATED) as z:
        for d, _, files in sorted(os.walk(classes)):
            for n in sorted(files):
                path = os.path.join(d, n)
                z.write(path, os.path.relpath(path, classes))
    return True


def main(build, android_jar=None):
    aars = os.path.join(build, "aars")
    lib_root = os.path.join(build, "lib-res")
    gen = os.path.join(build, "generated-sources", "r")
    for d in (lib_root, gen):
        if os.path.isdir(d):
            shutil.rmtree(d)
        os.makedirs(d)
    rewriter = Rewriter(framework_resources())
    libraries = []
    # The libraries' assets (ThreeTenABP's time-zone data, ...) merged with the app's own, as a build merges them.
    assets = os.path.join(build, "merged-assets")
    if os.path.isdir(assets):
        shutil.rmtree(assets)
    os.makedirs(assets)
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            for n in z.namelist():
                if n.startswith("assets/") and not n.endswith("/"):
                    path = os.path.join(assets, n[len("assets/"):])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    open(path, "wb").write(z.read(n))
        out = os.path.join(lib_root, name[:-4])
        package, rtxt, has_res = unpack_library(os.path.join(aars, name), out, rewriter)
        libraries.append((package, rtxt, os.path.join(out, "res") if has_res else None))
    flat = os.path.join(build, "res-flat")
    if os.path.isdir(flat):
        shutil.rmtree(flat)
    os.makedirs(flat)
    links = []
    sets = [(n, res) for n, (_, _, res) in enumerate(libraries) if res]
    sets.append(("app", os.path.join(ROOT, "src", "main", "res")))
    for name, res in sets:
        out = os.path.join(flat, f"{name}.zip")
        result = subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stderr)
            print("res: aapt2 compile failed")
            return 1
        links += ["-R", out]
    symbols = os.path.join(build, "R.txt")
    cmd = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
           "--manifest", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "--java", gen, "-o", os.path.join(build, "resources.ap_"),
           "--output-text-symbols", symbols] + links
    own = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(own):
        shutil.copytree(own, assets, dirs_exist_ok=True)
    if android_jar and not device_library(build, assets, android_jar):
        print("res: the Fendelin device library stand-in did not compile")
        return 1
    cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        print("res: aapt2 link failed")
        return 1
    merged = parse_symbols(open(symbols).read())
    seen = {APP_PACKAGE}
    for package, rtxt, _ in libraries:
        if package in seen or not rtxt:
            continue
        seen.add(package)
        write_library_r(package, rtxt, merged, gen)
    print(f"res: linked {sum(1 for l in libraries if l[2])} library resource sets, {len(seen) - 1} library R classes")
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"),
                  sys.argv[2] if len(sys.argv) > 2 else None))
