#!/usr/bin/env perl
# Rewrites an AAR's resources (folder given) into the forms Debian's aapt (v1, API 29) reads:
# <id> tags as <item type="id">, material's <macro>s substituted where used, attributes repeated in one
# declare-styleable kept once, and framework attributes newer than API 29 dropped.
use strict; use warnings; use File::Find;
my $dir = shift;
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $dir);
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $s = <$in>; close $in;
  $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
}
for (1..5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge } }
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $s = <$in>; close $in;
  my $o = $s;
  $s =~ s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
  $s =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge;
  $s =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
  $s =~ s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  $s =~ s{<id name=}{<item type="id" name=}g;
  $s =~ s{<attr format="[^"]*" name="(android:\w+)"}{<attr name="$1"}g;
  $s =~ s{ android:(lStar|fontVariationSettings|preferKeepClear)="[^"]*"}{}g;
  $s =~ s{\s*<attr name="android:(lStar|fontVariationSettings)"\s*/>}{}g;
  $s =~ s{\s*<item name="android:(lStar|windowSplashScreen\w*|preferKeepClear)">[^<]*</item>}{}g;
  $s =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
    my ($a, $b, $c) = ($1, $2, $3); my %seen;
    $b =~ s{(\s*<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>))}{$seen{$2}++ ? '' : $1}gse;
    "$a$b$c" }gse;
  if ($s ne $o) { open my $out, '>', $f or die; print $out $s; close $out; }
}
