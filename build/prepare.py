#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml), from the project root.

1. Unpacks every AAR that target/aars.txt lists: classes.jar and libs/*.jar go into target/classes,
   res/ and the manifest package are kept for aapt (old aapt can't read some newer library resources: rewritten here).
2. Debian's aapt makes R for the app package and every library package, and the resource APK Robolectric loads;
   R is compiled straight into target/classes.
3. Lays out target/app-src: links to every source of src/main/java and stubs/ that is in the build, in one
   package tree (Kotlin finds Java classes by their package folders). README.md's section
   "Left out of the build" lists, gitignore-style, the first-commit paths that are not ('!' puts a path back).
4. Writes the class-path file that points Robolectric at the manifest and the resource APK.
"""
import fnmatch, hashlib, os, re, shutil, subprocess, sys, zipfile

T = 'target'
APP_PACKAGE = 'com.dprint.customize.mobile.cover.photo'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
os.makedirs(T + '/classes', exist_ok=True)


def unpack_aars():
    aars = [p for p in open(T + '/aars.txt').read().strip().split(os.pathsep) if p]
    res_dirs, packages = [], []
    for aar in sorted(aars):
        # the group's last part too: two libraries may share an artifact name and version (library-2.4)
        name = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar)))) + '-' + os.path.basename(aar)[:-4]
        out = f'{T}/aar/{name}'
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            libs = [out + '/libs/' + j for j in os.listdir(out + '/libs')] if os.path.isdir(out + '/libs') else []
            for jar in [out + '/classes.jar'] + libs:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('module-info.class') or n.startswith('META-INF/versions') or n.endswith('/'):
                                continue
                            z.extract(n, T + '/classes')
            if os.path.isdir(out + '/res'):
                fix_res(out + '/res')
        package = re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read()).group(1)
        if os.path.isdir(out + '/res') and os.listdir(out + '/res'):
            res_dirs.append(out + '/res')
            packages.append(package)
    return res_dirs, packages


def fix_res(res):
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(f'{res}/{d}')
            continue
        for f in os.listdir(f'{res}/{d}'):
            p = f'{res}/{d}/{f}'
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            if d.startswith('values'):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            else:
                s = s.replace('"@id/', '"@+id/')
            open(p, 'w', encoding='utf-8').write(s)


def aapt(res_dirs, packages):
    gen = T + '/generated-sources/r'
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(sorted(set(packages))),
            '-J', gen, '-F', T + '/resources.ap_']
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    subprocess.run(cmd, check=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs]
    digest = hashlib.sha1(b''.join(open(s, 'rb').read() for s in sorted(sources))).hexdigest()
    stamp = T + '/r.sha1'
    if not os.path.exists(stamp) or open(stamp).read() != digest:
        subprocess.run(['javac', '--release', '11', '-nowarn', '-d', T + '/classes'] + sources, check=True)
        open(stamp, 'w').write(digest)


def left_out_rules():
    text = open('README.md', encoding='utf-8').read()
    section = re.search(r'^## Left out of the build\n(.*?)(?=^## |\Z)', text, re.S | re.M)
    return re.findall(r'^- `([^`]+)`', section.group(1), re.M) if section else []


def lay_out_sources():
    rules = left_out_rules()
    out = T + '/app-src'
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        for d, _, fs in os.walk(root):
            for f in fs:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), root)
                left_out = False
                if root == 'src/main/java':
                    for rule in rules:
                        keep = rule.startswith('!')
                        if fnmatch.fnmatch(rel, rule.lstrip('!')):
                            left_out = not keep
                if left_out:
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(d, f)), dest)


def robolectric_config():
    d = T + '/test-classes/com/android/tools'
    os.makedirs(d, exist_ok=True)
    with open(d + '/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_resource_apk={os.path.abspath(T + "/resources.ap_")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    if not os.path.exists(FRAMEWORK) or not shutil.which('aapt'):
        sys.exit('aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res')
    aapt(*unpack_aars())
    lay_out_sources()
    robolectric_config()
