/*
 * Wraps a MemberServiceApi instance in a single read-only property.
 */
package app.data

import no.talvevex.obosapp.api.memberService.MemberServiceApi

class MemberServiceHolder(val memberService: MemberServiceApi)
