# Sourced by the Screen stand-in's policy commands (policy, active, activate, verify, lib/clrtmppol, lib/screens;
# not a command itself). The Screen's policies as the policy editor (screen.Editor, bin/edit) keeps them:
#   $SS_STATE/policies/<name>.<v>   policy <name>, version v; <name>.lock while an editor holds it
#   $SS_STATE/registry/Registry.<v> the common objects
#   $SS_STATE/.active/Policy        the active configuration: the activated version with its common objects, in
#                                   the editor's self-contained form ("Registry <v>", then objects and rules)
#   $SS_STATE/.active/Policy.info   the line active -Z prints: "<screen> - <policy>.<v>" "<date>" "<user>"
S=${SS_STATE:-/etc/opt/SUNWicg/SunScreen}
POL=$S/policies REG=$S/registry ACT=$S/.active

# versions NAME [DIR]: the version numbers of NAME, ascending
versions() {
    local f d=${2:-$POL}
    for f in "$d/$1".*; do
        f=${f#"$d/$1."}
        [[ $f =~ ^[0-9]+$ ]] && echo "$f"
    done | sort -n
}

latest() {
    versions "$@" | tail -n 1
}

# locked NAME [DIR]: true (and says by whom) while a running editor holds NAME's lock
locked() {
    local u p l=${2:-$POL}/$1.lock
    [ -f "$l" ] && read -r u p < "$l" && kill -0 "$p" 2>/dev/null &&
        echo "$1 is being edited by $u" >&2
}

# version_file ARG: the file of policy ARG (its latest version), or of version ARG = <name>.<v>
version_file() {
    local v
    [[ $1 != */* && -n $1 ]] || { echo "Bad policy name: $1" >&2; return 1; }
    if [[ $1 =~ \.[0-9]+$ && -f $POL/$1 ]]; then
        echo "$POL/$1"
    elif v=$(latest "$1") && [ -n "$v" ]; then
        echo "$POL/$1.$v"
    else
        echo "Policy $1 does not exist" >&2
        return 1
    fi
}

# snapshot FILE: policy version FILE with the common objects it uses, in the self-contained form
snapshot() {
    local v
    if ! grep -q '^Registry ' "$1"; then
        v=$(latest Registry "$REG")
        echo "Registry $v"
        sed '/^#/d' "$REG/Registry.$v"
    fi
    sed '/^#/d' "$1"
}

# verify_policy ARG: the editor's verify of policy ARG (or version ARG), on a copy of it
verify_policy() {
    local f t st
    f=$(version_file "$1") || return 1
    t=$(mktemp -d)
    mkdir "$t/policies"
    ln -s "$REG" "$t/registry"
    cp "$f" "$t/policies/$1.1"
    SS_STATE=$t "$SS_HOME/bin/edit" "$1" -c verify
    st=$?
    rm -rf "$t"
    return $st
}

# screenname: this Screen's name (the NAME line of .active/Screen, else the host name)
screenname() {
    local k v
    while read -r k v; do
        [ "$k" = NAME ] && { echo "$v"; return; }
    done < <(cat "$ACT/Screen" 2>/dev/null)
    uname -n
}
